/*
 * Lets the user set an expected date, either directly or from an earlier date plus a cycle length,
 * and saves it through ExpectedDatePresenter. The two date pickers are linked through
 * offsetMillis. Picking the expected date (type 1) fills time1 with that date minus the offset.
 * Picking the earlier date (type 2) fills time with that date plus the offset. The cycle picker
 * only changes offsetMillis and time2, so the date fields change on the next date pick. A
 * successful save caches the value under user_yutime and posts an event.
 */
package com.quaririx.guoguoyy.module.user.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import com.quaririx.guoguoyy.events.UserExpectChangeEvent;
import com.quaririx.guoguoyy.module.user.login.bean.SaveUserMsgBeanOne;
import com.quaririx.guoguoyy.module.user.setting.iview.IExpectedDateView;
import com.quaririx.guoguoyy.module.user.setting.presenter.ExpectedDatePresenter;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ExpectedActivity extends XBaseActivity<ExpectedDatePresenter> implements IExpectedDateView {
    @BindView(R.id.card1)
    CardView card1;

    /**
     * Visibility of card1. It starts hidden and is flipped by the calculate button.
     */
    private boolean isShow = false;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    /**
     * Cycle lengths 25 to 31 (7 entries), filled by initTime; picker index 0 maps to "25".
     */
    private ArrayList<String> optionTime = new ArrayList<>();
    /**
     * Gap between the two dates in ms. The default of 280 days is 24,192,000,000 ms, which is past
     * int range, so the long literal is needed.
     */
    private long offsetMillis = 280 * 86400000L;

    @Override
    protected ExpectedDatePresenter createPresenter() {
        return new ExpectedDatePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_expected_date;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("预产期");
        setHeadColor(R.color.main_background);
        card1.setVisibility(isShow ? View.VISIBLE : View.GONE);
        initTime();
    }

    @Override
    protected void initData() {
        // Restores the expected date cached by the last successful save.
        time.setText(ISpUtil.getString("user_yutime"));
    }

    private void initTime() {
        for (int i = 25; i < 32; i++) {
            optionTime.add(String.valueOf(i));
        }
    }

    @Override
    public void showIExpectedDateSuccess(String s) {
        ToastUtil.showToast("设置成功");
        // Caches whatever time shows when the response arrives.
        ISpUtil.setString("user_yutime",time.getText().toString());
        EventBus.getDefault().post(new UserExpectChangeEvent());
    }

    @Override
    public void showIExpectedDateFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showPicUrlSuccess(ArrayList<String> bean) {

    }

    @Override
    public void showPicUrlFailed(String code, String errorMessage) {

    }

    @OnClick({R.id.sure,R.id.card,R.id.calculate,R.id.rel2,R.id.rel1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Saving is refused until a date has been picked or restored.
                if (time.getText().toString().isEmpty()){
                    ToastUtil.showToast("请设置预产期");
                    return;
                }
                SaveUserMsgBeanOne oneBean = new SaveUserMsgBeanOne();
                oneBean.setExpectedDate(time.getText().toString());
                oneBean.setOperation(1);
                oneBean.setStage(2);
                presenter.saveData(oneBean);
                break;
            case R.id.calculate:
                // Keeps isShow in step with card1's visibility.
                isShow = !isShow;
                card1.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.card:
                // card picks the expected date, rel1 picks the earlier date, and rel2 picks the
                // cycle length.
                ShowBirthView(1);
                break;

            case R.id.rel2:
                ShowPickView();
                break;
            case R.id.rel1:
                ShowBirthView(2);
                break;
        }
    }

    private void ShowPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                time2.setText(optionTime.get(options1));
                // Each cycle day beyond 28 adds a day. A cycle of 30 gives 280 + 30 - 28 = 282
                // days = 24,364,800,000 ms, and 25 gives 277 days. Fields that are already filled
                // keep their old values.
                offsetMillis = (280L + Integer.parseInt(optionTime.get(options1)) - 28) * 86400000L;
            }
        })
                .setTitleSize(20)
                .setTitleText("")
                .setContentTextSize(16)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(optionTime);        //选项1
        pvOptions.show();
    }

    /**
     * Reads a numeric field from a formatted date string by char positions. It throws
     * NumberFormatException if that slice isn't a number.
     */
    private Integer sub(String date, int x, int y) {
        return Integer.parseInt(date.substring(x, y));
    }

    private void ShowBirthView(final int type) {
        // l1 is now plus one day (86,400,000 ms, which fits in an int). date2 is 279 days after l1
        // and date3 is 280 days before it; both use long math.
        long l1 = System.currentTimeMillis() + 24 * 3600000;
        String date1 = TimeUtils.LongToString(l1);
        String date2 = TimeUtils.LongToString(l1 + 24L * 279 * 3600000);
        String date3 = TimeUtils.LongToString(l1 - 24L * 280 * 3600000);
        //时间选择器
        Calendar c = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The sub offsets assume LongToString puts the year at 0-4, the month at 5-7 and the day
        // at 8-10, as in yyyy-MM-dd; the month drops by one because Calendar months start at 0.
        // Type 1 allows tomorrow through 280 days from now, and type 2 allows 279 days back
        // through today.
        if (type == 1) {
            startDate.set(sub(date1, 0, 4), sub(date1, 5, 7) - 1, sub(date1, 8, 10));
            endDate.set(sub(date2, 0, 4), sub(date2, 5, 7) - 1, sub(date2, 8, 10));
        } else {
            startDate.set(sub(date3, 0, 4), sub(date3, 5, 7) - 1, sub(date3, 8, 10));
            endDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        TimePickerView timePickerView = new TimePickerBuilder(ExpectedActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { //选中事件回调
                // Formats and re-parses the picked date, so ll is built from the same text that
                // goes into the field.
                long ll = TimeUtils.getTimestamp(TimeUtils.dateToStr1(date));
                if (type == 1) {
                    time.setText(TimeUtils.dateToStr1(date));
                    // With the default offset, an expected date 280 days ahead puts time1 at
                    // today's date.
                    time1.setText(TimeUtils.LongToString4(ll - offsetMillis));
                } else if (type == 2) {
                    time1.setText(TimeUtils.dateToStr1(date));
                    time.setText(TimeUtils.LongToString4(ll + offsetMillis));
                }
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
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        timePickerView.show();
    }

}
