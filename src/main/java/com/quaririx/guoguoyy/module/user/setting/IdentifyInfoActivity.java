/*
 * Edits the user's height, weight and birthday and shows the cached phone. It saves them through
 * the same ExpectedDatePresenter and IExpectedDateView that ExpectedActivity uses. initView fills
 * the views from ISpUtil values. The pickers write straight into the height and birth views, and
 * the sure button reads those views to build the request. A successful save posts
 * UserMsgChangeEvent and closes the screen; a failure shows the error message and keeps the screen
 * open.
 */
package com.quaririx.guoguoyy.module.user.setting;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.module.user.setting.bean.SaveUserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.iview.IExpectedDateView;
import com.quaririx.guoguoyy.module.user.setting.presenter.ExpectedDatePresenter;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class IdentifyInfoActivity extends XBaseActivity<ExpectedDatePresenter> implements IExpectedDateView, TextWatcher {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.birth)
    TextView birth;

    private String weigStr, heigStr, bithStr;

    /**
     * Heights 140 to 190 inclusive (51 entries), filled by initHeight; index i maps to 140 + i.
     */
    private ArrayList<String> optionHeight = new ArrayList<>();


    @Override
    protected ExpectedDatePresenter createPresenter() {
        return new ExpectedDatePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identifyinfo;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.main_background);
        setTitle("身份信息");
        initHeight();
        setProDigCanCancel(false);
        // Each cached value is applied only when it is non-empty, so otherwise the view keeps what
        // the layout sets.
        if (ISpUtil.getString("user_phone_easy").length() > 0) {
            phone.setText(ISpUtil.getString("user_phone_easy"));
        }
        if (ISpUtil.getString("user_hight").length() > 0) {
            height.setText(ISpUtil.getString("user_hight"));
        }
        if (ISpUtil.getString("user_birthday").length() > 0) {
            birth.setText(ISpUtil.getString("user_birthday"));
        }
        if (ISpUtil.getString("user_weight").length() > 0) {
            weight.setText(ISpUtil.getString("user_weight"));
        }
        // Rewrites the weight text in lower case with this activity detached as a text watcher,
        // then moves the cursor to the end.
        String s1 = weight.getText().toString();
        weight.removeTextChangedListener(this);
        weight.getSelectionStart();
        weight.setText(s1.toString().toLowerCase());
        weight.setSelection(weight.getText().length());
    }

    private void initHeight() {
        for (int i = 140; i < 191; i++) {
            optionHeight.add(String.valueOf(i));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showIExpectedDateSuccess(String s) {
        ToastUtil.showToast("保存成功");
        EventBus.getDefault().post(new UserMsgChangeEvent());
        // The screen closes only on success; EventBus subscribers are told that the user data
        // changed.
        finish();
    }

    @Override
    public void showIExpectedDateFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * IExpectedDateView requires these methods; this screen does nothing with picture results.
     */
    @Override
    public void showPicUrlSuccess(ArrayList<String> bean) {

    }

    @Override
    public void showPicUrlFailed(String code, String errorMessage) {

    }

    @OnClick({R.id.r2, R.id.r3, R.id.sure,R.id.r4,R.id.r1})
    public void onViewClicked(View view) {
        // The keyboard is closed on every listed click, including r4 and r1, which have no case
        // below.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.r2:
                ShowHighPickView();
                break;

            case R.id.sure:
                // No field is validated, so empty views are sent as empty strings. Weight is
                // trimmed, while height and birthday are sent as shown.
                weigStr = weight.getText().toString().trim();
                SaveUserMsgBean msgBean = new SaveUserMsgBean();
                msgBean.setHeight(height.getText().toString());
                msgBean.setWeight(weight.getText().toString().trim());
                msgBean.setBirthday(birth.getText().toString());
                msgBean.setOperation(2);
                presenter.saveData(msgBean);
                break;

            case R.id.r3:
                ShowBirthView();
                break;
        }
    }


    private void ShowHighPickView() {
        // setSelectOptions(20) pre-selects index 20, which is "160". The pick also goes into
        // heigStr.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                height.setText(optionHeight.get(options1));
                heigStr = optionHeight.get(options1);
            }
        })
                .setTitleText("")
                .setTitleSize(20)
                .setContentTextSize(16)
                .setSelectOptions(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(optionHeight);        //选项1
        pvOptions.show();
    }


    private void ShowBirthView() {
        //时间选择器
        Calendar c = Calendar.getInstance();
        Calendar dstartDate = Calendar.getInstance();
        // The wheel starts on the cached birthday, parsed with the year at 0-4, the month at 5-7
        // and the day from 8 to the end; a cached value in another shape throws
        // NumberFormatException. Without a cached value it starts 16 years before today.
        String s = ISpUtil.getString("user_birthday");
        if (s.length() > 0) {
            dstartDate.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(5, 7)) - 1, Integer.parseInt(s.substring(8)));
        } else {
            dstartDate.set(c.get(Calendar.YEAR) - 16, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The allowed range runs from 1 January fifty years back to the same day sixteen years
        // back. With current year Y, the oldest pick is 1 January of Y-50, since month 0 is
        // January in Calendar.
        startDate.set(c.get(Calendar.YEAR) - 50, 0, 1);
        endDate.set(c.get(Calendar.YEAR) - 16, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePickerView timePickerView = new TimePickerBuilder(IdentifyInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the view and bithStr change here; nothing is sent until sure is clicked.
                birth.setText(TimeUtils.dateToStr1(date));
                bithStr = TimeUtils.dateToStr1(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("")
                .setContentTextSize(16)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setDate(dstartDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        timePickerView.show();
    }


    /**
     * The TextWatcher callbacks are required by the interface and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
