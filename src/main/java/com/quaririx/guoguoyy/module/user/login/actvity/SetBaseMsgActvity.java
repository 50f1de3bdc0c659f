/*
 * Collects weight, height and an expected date after login, saves them through the presenter, and
 * opens the home screen once both the save and the reload of the user's profile succeed. Text
 * watchers on each input call check(), which shows the submit button only when weight, height and
 * the expected date are all filled. The two date pickers are linked through gestationMillis:
 * picking the expected date can fill yueJingTiem 280 days earlier, and picking yueJingTiem fills
 * the expected date 280 days later. Submitting disables the button until the presenter answers
 * through showSaveSuccess or showSaveMsgFailed.
 */
package com.quaririx.guoguoyy.module.user.login.actvity;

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
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.bean.SaveUserMsgBeanOne;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.presenter.SetBaseMsgPresneter;
import com.quaririx.guoguoyy.module.user.login.view.ISetBaseMsgView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 设置基础信息
 */
public class SetBaseMsgActvity extends XBaseActivity<SetBaseMsgPresneter> implements ISetBaseMsgView {

    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.t1)
    TextView yuTimeLabel;
    @BindView(R.id.t2)
    TextView weightLabel;
    @BindView(R.id.t3)
    TextView heightLabel;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.tx)
    TextView yueJingTiemLabel;
    /**
     * Bare height number picked from optionHeight, without the "cm" suffix shown in the height
     * view; this is the value that gets submitted.
     */
    private String heigStr;
    private String weigStr;
    @BindView(R.id.bathday)
    TextView yuTime;
    @BindView(R.id.yueTiem)
    TextView yueJingTiem;
    private String bithStr;
    /**
     * Height choices "140" to "190", filled by initHeight; a picker index maps straight into this
     * list.
     */
    private ArrayList<String> optionHeight = new ArrayList<>();
    /**
     * 24,192,000,000 ms is 280 days × 86,400,000 ms; this is the fixed gap between the yueJingTiem
     * date and the expected date.
     */
    private long gestationMillis = 24192000000l;

    @Override
    protected SetBaseMsgPresneter createPresenter() {
        return new SetBaseMsgPresneter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_base_msg_for_login;
    }

    @Override
    public void setOrientation() {

    }

    @Override
    protected void initView() {
        // The listeners are attached before any text is set, so every later change runs check();
        // the yueJingTiem row starts hidden and only the unknow button reveals it.
        initListner();
        initHeight();
        setBarIsLight(true);
        setProDigCanCancel(false);
        yueJingTiemLabel.setVisibility(View.GONE);
        yueJingTiem.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.bathday, R.id.height, R.id.unknow, R.id.ok,R.id.yueTiem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bathday:
                ShowBirthView(1);
                break;
            case R.id.unknow:
                // Toggles the yueJingTiem row: GONE means hidden, so reveal the field; otherwise
                // hide both the field and its label again.
                if (yueJingTiemLabel.getVisibility() == View.GONE) {
                    yueJingTiemLabel.setVisibility(View.INVISIBLE);
                    yueJingTiem.setVisibility(View.VISIBLE);
                    // The label stays INVISIBLE unless the field already holds a date from an
                    // earlier pick, which keeps the layout space without showing an empty label.
                    if (yueJingTiem.getText().toString().length() > 0) {
                        yueJingTiemLabel.setVisibility(View.VISIBLE);
                    }

                } else {
                    yueJingTiemLabel.setVisibility(View.GONE);
                    yueJingTiem.setVisibility(View.GONE);
                }
                break;
            case R.id.height:
                ShowHighPickView();
                break;
            case R.id.ok:
                // The button is visible only after check() passes, so weight, height and yuTime
                // are non-empty here; yueJingTiem is never sent.
                SaveUserMsgBeanOne saveUserMsgBeanOne = new SaveUserMsgBeanOne();
                saveUserMsgBeanOne.setWeight(weight.getText().toString().trim());
                // In this class the height view is only set by the picker, together with heigStr,
                // so a non-empty height also means heigStr is set.
                saveUserMsgBeanOne.setHeight(heigStr);
                saveUserMsgBeanOne.setExpectedDate(yuTime.getText().toString());
                saveUserMsgBeanOne.setOperation(1);
                saveUserMsgBeanOne.setStage(2);
                saveUserMsgBeanOne.setCallName("妈妈");
                presenter.saveUserMsg(saveUserMsgBeanOne);
                // Disabled to block double submits; showSaveSuccess and showSaveMsgFailed both
                // enable it again.
                ok.setEnabled(false);
                break;
            case R.id.yueTiem:
                ShowBirthView(2);
                break;
        }
    }

    private void initListner() {
        // Gaining focus shows the weight label, which is never hidden again; losing focus closes
        // the soft keyboard.
        weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weightLabel.setVisibility(View.VISIBLE);
                } else {
                    XUtil.closeSoftKeyboard();
                }
            }
        });
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                check();
            }
        });
        yuTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label is made INVISIBLE rather than GONE when empty, so the layout does not
                // shift as text appears.
                if (s.length() > 0) {
                    yuTimeLabel.setVisibility(View.VISIBLE);
                } else {
                    yuTimeLabel.setVisibility(View.INVISIBLE);
                }
                check();
            }
        });
        yueJingTiem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    yueJingTiemLabel.setVisibility(View.VISIBLE);
                } else {
                    yueJingTiemLabel.setVisibility(View.INVISIBLE);
                }
                check();
            }
        });
        height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    heightLabel.setVisibility(View.VISIBLE);
                } else {
                    heightLabel.setVisibility(View.INVISIBLE);
                }
                check();
            }
        });
    }

    private void check() {
        // Weight is trimmed, so spaces alone do not count; the yueJingTiem field is not checked,
        // because it is optional.
        if (!weight.getText().toString().trim().isEmpty() && !height.getText().toString().isEmpty() && !yuTime.getText().toString().isEmpty()) {
            ok.setVisibility(View.VISIBLE);
        } else {
            ok.setVisibility(View.GONE);
        }
    }


    @Override
    public void showUserMsgSuccess(UserMsgBean userMsgBean) {
        // Reached after showSaveSuccess calls getUserMsg, so the home screen opens only after the
        // profile reloads; finish() removes this screen from the back stack.
        ISkipActivityUtil.startIntent(SetBaseMsgActvity.this, HomeActvity.class);
        finish();
    }

    @Override
    public void showUserMsgFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showSaveSuccess(String baseMsgBean) {
        // A save only counts as done once getUserMsg succeeds; if that reload fails,
        // showUserMsgFailed shows a toast and the user stays here.
        ok.setEnabled(true);
        presenter.getUserMsg();
    }

    @Override
    public void showSaveMsgFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        ok.setEnabled(true);
    }

    /**
     * Parses the digits at positions x to y-1; the string must be at least y characters long and
     * that slice must be numeric, or an exception is thrown.
     */
    private Integer sub(String date, int x, int y) {
        return Integer.parseInt(date.substring(x, y));
    }

    /**
     * 选择器选择变预计产日期
     */
    private void ShowBirthView(int type) {
        // Type 1 lets the expected date run from tomorrow through 279 days after tomorrow; type 2
        // lets yueJingTiem run from 280 days before tomorrow up to today.
        long currentTimeMillis = System.currentTimeMillis();
        // 86,400,000 ms is one day, so q1 is this time tomorrow.
        long q1 = currentTimeMillis + 86400000;
        // 24,105,600,000 ms is 279 days, the last day the expected-date picker allows.
        long q2 = q1 + 24105600000l;
        // q3 sits 280 days (gestationMillis) before tomorrow.
        long q3 = q1 - 24192000000l;
        String s1 = TimeUtils.LongToString(q1);
        String s2 = TimeUtils.LongToString(q2);
        String s3 = TimeUtils.LongToString(q3);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (type == 1) {
            // Year, month and day are read from fixed positions 0–3, 5–6 and 8–9; one is taken
            // from the month because Calendar months start at 0.
            startDate.set(sub(s1, 0, 4), sub(s1, 5, 7) - 1, sub(s1, 8, 10));
            endDate.set(sub(s2, 0, 4), sub(s2, 5, 7) - 1, sub(s2, 8, 10));
        } else {
            startDate.set(sub(s3, 0, 4), sub(s3, 5, 7) - 1, sub(s3, 8, 10));
            // The upper bound for type 2 is today's date, taken from the current Calendar.
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        }

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is turned into a string and back into a timestamp, so the
                // 280-day shift starts from that parsed value.
                long timestamp = TimeUtils.getTimestamp(TimeUtils.dateToStr1(date));
                if (type == 1) {
                    yuTime.setText(TimeUtils.dateToStr1(date));
                    if (yueJingTiem.getVisibility() == View.VISIBLE) {
                        // yueJingTiem is filled only while its row is shown; when it is hidden,
                        // picking the expected date leaves it alone.
                        yueJingTiem.setText(TimeUtils.LongToString4(timestamp - gestationMillis));
                    }
                } else if (type == 2) {
                    yueJingTiem.setText(TimeUtils.dateToStr1(date));
                    // Picking yueJingTiem always rewrites the expected date, e.g. a timestamp T
                    // becomes T + 280 days.
                    yuTime.setText(TimeUtils.LongToString4(gestationMillis + timestamp));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDate(Calendar.getInstance())//弹窗初始时间，默认系统当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .build();
        // A new picker is built on each click, so the allowed range is worked out again from the
        // current time.
        pvTime.show();//弹出时间选择器
    }

    /**
     * 身高选择器
     */
    private void ShowHighPickView() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Only the first wheel has data, so options1 is the index into optionHeight; options2
            // and options3 are unused.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                height.setText(optionHeight.get(options1) + "cm");
                heigStr = optionHeight.get(options1);

            }
        })
                .setTitleText("")//标题文字
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setSelectOptions(20)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // The single list gives a one-level picker; setSelectOptions(20) above opens it at index
        // 20, which is "160".
        pvOptions.setPicker(optionHeight);
        pvOptions.show();
    }

    /**
     * 设计身高选择器
     */
    private void initHeight() {
        // Adds the values 140 to 190, 51 entries in all; calling this again would append
        // duplicates.
        for (int i = 140; i < 191; i++) {
            optionHeight.add(String.valueOf(i));
        }

    }

    @Override
    protected void onDestroy() {
        // When the stored user_no is empty, all stored values are cleared as this screen closes;
        // the keyboard is closed in either case.
        String user_no = ISpUtil.getString("user_no");
        if (user_no.length() < 1) {
            ISpUtil.removeAll();
        }
        XUtil.closeSoftKeyboard();
        super.onDestroy();
    }
}
