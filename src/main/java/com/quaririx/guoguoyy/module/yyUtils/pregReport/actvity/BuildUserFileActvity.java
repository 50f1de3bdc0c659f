/*
 * Form screen, titled 产检建档, for creating or editing a user's file record. The user enters a
 * hospital, a date picked from a calendar wheel, a card number, a medical history, and a count
 * chosen from a 0 to 9 option wheel, then submits through BuildFilePresneter. An intent carrying
 * isEdit=1 loads a UserOwnFileBean from the data extra and prefills the form. Text watchers keep
 * the submit button enabled only while hospital and date are filled. On success the screen posts a
 * BuildUserfileEvent on EventBus and closes; on failure it shows the error and re-enables the
 * button.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.quaririx.guoguoyy.events.BuildUserfileEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.BuildFileReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.BuildFilePresneter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IBuildFileView;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BuildUserFileActvity extends XBaseActivity<BuildFilePresneter> implements IBuildFileView {

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ed3x)
    EditText ed3x;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.FM_His)
    TextView fms;

    /**
     * Set alongside the date text whenever a date is picked.
     */
    private String buildTime;
    /**
     * Non-null only in edit mode. initView sets it from the data extra and initData reads it to
     * prefill the form.
     */
    private UserOwnFileBean bean;

    @Override
    protected BuildFilePresneter createPresenter() {
        return new BuildFilePresneter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_preg_build_file;
    }

    @Override
    protected void initView() {
        // getIntExtra defaults to 0, so without an isEdit extra the screen stays in create mode
        // and bean remains null.
        if (getIntent().getIntExtra("isEdit" , 0) == 1) {
            bean = (UserOwnFileBean)getIntent().getSerializableExtra("data");
        }
        setBack(null);
        setBarIsLight(false);
        setTitle("产检建档");
        // initFM fills optionHeight. That list already exists because field initializers run at
        // construction, before any lifecycle method.
        initListner();
        initFM();
    }

    @Override
    protected void initData() {
        // Setting text on ed1 or time fires any TextWatcher already attached, which re-runs
        // check() on the loaded values.
        if (bean != null) {
            ed1.setText(bean.getFileHospital());
            time.setText(bean.getCreateTime());
            // Concatenating with an empty string converts the card number to a String for setText.
            ed3x.setText(bean.getCardNo() + "");
            ed4.setText(bean.getMedicalHistory());
            fms.setText(bean.getChildHistroy());
            // The button label doubles as the mode flag: showSuccess compares against this exact
            // text to choose its toast.
            ok.setText("保存");
        }
    }

    @Override
    public void showSuccess(String id) {
        String message = "创建成功";
        // Edit mode is detected from the button label set in initData, not from bean, so changing
        // that label text changes which message is shown.
        if (ok.getText().toString().equals("保存")) {
            message = "保存成功";
        }
        ToastUtil.showToast(message);
        // Subscribers to BuildUserfileEvent are notified before this screen finishes.
        EventBus.getDefault().post(new BuildUserfileEvent());
        finish();
    }

    @Override
    public void showFailed(String s, String errorMessage) {
        ToastUtil.showToast(errorMessage);
        // Re-enables the button that was disabled on submit so the user can retry. It does not
        // re-run check(), so the button is enabled even if the fields have since been cleared.
        ok.setEnabled(true);
    }

    @OnClick({R.id.time, R.id.ok, R.id.FM_His})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FM_His:
                // Closes the soft keyboard before the picker is shown.
                XUtil.closeSoftKeyboard();
                ShowFMPickView();
                break;
            case R.id.time:
                XUtil.closeSoftKeyboard();
                ShowBirthView();
                break;
            case R.id.ok:
                // Card number and hospital are trimmed; medical history, child history and date
                // are sent as displayed. The same buildFile call is used in both create and edit
                // mode.
                BuildFileReq buildFileReq = new BuildFileReq();
                buildFileReq.setCardNo(ed3x.getText().toString().trim());
                buildFileReq.setChildHistroy(fms.getText().toString());
                buildFileReq.setFileHospital(ed1.getText().toString().trim());
                buildFileReq.setMedicalHistory(ed4.getText().toString());
                buildFileReq.setFileDate(time.getText().toString());
                presenter.buildFile(buildFileReq);
                // Disabled once the request starts, to block repeat submits until showFailed
                // re-enables it or showSuccess finishes the screen.
                ok.setEnabled(false);
                break;
        }
    }

    private void initFM() {
        // Ten options, "0" through "9", so each picker index equals the number shown.
        for (int i = 0; i < 10; i ++) {
            optionHeight.add(String.valueOf(i));
        }
    }

    private void initListner() {
        ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the button after each hospital edit.
                check();
            }
        });
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
    }

    private void check() {
        // The hospital counts as filled only when it is non-blank after trimming; the date text is
        // not trimmed and needs only a length above zero. The card number and history fields are
        // not required.
        if (ed1.getText().toString().trim().isEmpty() || time.getText().toString().length() <= 0) {
            ok.setEnabled(false);
        } else {
            ok.setEnabled(true);
        }
    }

    private void ShowBirthView() {// 弹出日期选择器
        Calendar c = Calendar.getInstance();
        Calendar now=Calendar.getInstance();
        Calendar startDate=Calendar.getInstance();
        Calendar endDate=Calendar.getInstance();
//设置起始时间
        startDate.set(c.get(c.YEAR)-2,c.JANUARY,1);
        endDate.set(c.get(c.YEAR), c.get(c.MONTH),c.get(c.DAY_OF_MONTH));

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Writing the formatted date to time fires its watcher, which re-runs check().
                time.setText(TimeUtils.dateToStr1(date));
                buildTime = TimeUtils.dateToStr1(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setContentTextSize(16)//内容文字大小
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(now)
                .setRangDate(startDate,endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pickerView.show();
    }

    private ArrayList<String> optionHeight = new ArrayList<>();
    private void ShowFMPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes optionHeight, so the chosen index is written back as its
                // string.
                fms.setText(optionHeight.get(options1));
            }
        })
                .setTitleText("")
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(16)//内容文字大小
                .setSelectOptions(0)//设置选择
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // The option list is attached after build() and before show(), and relies on initFM having
        // filled optionHeight in initView.
        pvOptions.setPicker(optionHeight);
        pvOptions.show();
    }
}
