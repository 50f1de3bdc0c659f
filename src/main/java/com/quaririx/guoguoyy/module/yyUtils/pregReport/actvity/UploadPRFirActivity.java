/*
 * Runs the first step of uploading a pregnancy check report, where the user gives an inspection
 * name, a hospital and a date, and the ok button is enabled only while all three are non-empty.
 * The name list comes from the "nameList" intent extra or from presenter.inspectNameList("2"). The
 * hospital comes from the "hospital" extra or from presenter.loadUserOwnFile(), and the
 * presenter's answers arrive in the IRPListView callbacks. On ok, the fields are packed into an
 * UploadReportRequest and passed with the name list to UploadPRSecActivity. EventBus is registered
 * in initView and unregistered in onDestroy, so an UploadSuccessEvent closes this screen.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.ReportListPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IRPListView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.MClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPRFirActivity extends XBaseActivity<ReportListPresenter> implements IRPListView, TextWatcher {
    /**
     * Rebuilt from the current field values on every ok press, so earlier presses leave nothing
     * behind.
     */
    private UploadReportRequest request;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.edit_hospital)
    MClearEditText editHospital;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.edit_week)
    TextView edit_week;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.zhi)
    TextView zhi;
    /**
     * projectList, projectIndexList and projectIdList are parallel: one index refers to the same
     * inspection entry in all three, and the picker's options1 reads all of them at once.
     */
    private ArrayList<String> projectList = new ArrayList<>();
    private ArrayList<String> projectIndexList = new ArrayList<>();
    private ArrayList<Integer> projectIdList = new ArrayList<>();
    /**
     * Comes from the "insId" extra and defaults to 0, and 0 is the value that makes
     * showNameListSuccess pick a default entry.
     */
    private int inspectId;

    private InspectNameListBean nameListBean;
    /**
     * Compared with each entry's inspect index in setNameList to preselect the matching title.
     */
    private String inspectIndex;
    private int id;

    @Override
    protected ReportListPresenter createPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preg_report_first;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it this destroyed activity would stay
        // subscribed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * UploadPRFiveActivity posts this after the report is saved, which closes this first step as
     * well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(UploadSuccessEvent event) {
        finish();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("上传体检报告");
        // Pre-fills today's date so the button can be enabled without opening the date picker.
        editTime.setText(TimeUtils.LongToString(System.currentTimeMillis()));

        inspectId = getIntent().getIntExtra("insId", 0);
        inspectIndex = getIntent().getStringExtra("insIndex");
        id = getIntent().getIntExtra("id", -1);
        // A missing or empty "hospital" extra asks the presenter for the user's file, and
        // showFileSuccess later fills the field from it.
        if (TextUtils.isEmpty(getIntent().getStringExtra("hospital"))) {
            presenter.loadUserOwnFile();
        } else {
            editHospital.setText(getIntent().getStringExtra("hospital"));

        }
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
        if (nameListBean != null) setNameList();
        else
            presenter.inspectNameList("2");
        // Sets the button state from the values filled so far; later edits re-run the check
        // through afterTextChanged.
        iseabled();
    }



    /**
     * Appends to the three lists without clearing them, so every call adds another full copy of
     * the entries.
     */
    private void setNameList() {
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            projectList.add(mode.getTitle());
            projectIndexList.add(mode.getInspectIndex());
            projectIdList.add(mode.getId());
            // If several entries match, the last one's title is left in the field.
            if (mode.getInspectIndex().equals(inspectIndex)) {
                zhi.setVisibility(View.VISIBLE);
                edit_week.setText(mode.getTitle());
            }
        }

    }


    @Override
    protected void initData() {
        // editTime is not watched, so the date picker callback calls iseabled itself.
        edit_week.addTextChangedListener(this);
        editHospital.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        iseabled();
    }

    /**
     * Only the hospital text is trimmed, so a hospital made of spaces counts as empty while the
     * other two fields are checked as they are.
     */
    private void iseabled() {
        if (edit_week.getText().toString().isEmpty() || editHospital.getText().toString().trim().isEmpty() || editTime.getText().toString().isEmpty())
            ok.setEnabled(false);
        else
            ok.setEnabled(true);
    }

    @OnClick({R.id.ok, R.id.edit_week, R.id.edit_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_time:
                ShowBirthView();
                break;
            case R.id.edit_week:
                ShowNmaePickView();
                break;
            case R.id.ok:
                // Before the name list has loaded, ok only requests the list again and does not
                // advance; the user has to press again after it arrives.
                if (nameListBean != null) {
                    Bundle bundle = new Bundle();
                    request = new UploadReportRequest();
                    request.setInspectTitle(edit_week.getText().toString());
                    request.setInspectHospital(editHospital.getText().toString().trim());
                    request.setInspectTime(editTime.getText().toString());
                    request.setId(null);

                    request.setInspectIndex(inspectIndex);
                    // Holds the value from the intent, from the picker, or from the default chosen
                    // in showNameListSuccess.
                    request.setInspectId(inspectId);
                    request.setType(1);
                    bundle.putSerializable("bean", request);
                    bundle.putSerializable("nameList", nameListBean);
                    ISkipActivityUtil.startIntent(UploadPRFirActivity.this, UploadPRSecActivity.class, bundle);
                } else
                    presenter.inspectNameList("2");
                break;
        }

    }

    /**
     * Builds a year-month-day picker bounded around tomorrow (m = now plus one day). For the
     * offsets, 280 * 24 * 60 * 60 = 24,192,000 still fits in an int, and multiplying by 1000L then
     * gives 24,192,000,000 ms as a long without overflow.
     */
    private void ShowBirthView() {
        long l = System.currentTimeMillis();
        long m = l + (24 * 60 * 60 * 1000L);
        // selectable range: 280 days before tomorrow up to 279 days after it
        String dd = TimeUtils.LongToString(m + 279 * 24 * 60 * 60 * 1000L);


        String eee = TimeUtils.LongToString(m - 280 * 24 * 60 * 60 * 1000L);
        // Left at the current instant, so the wheels open on today rather than on the date already
        // shown in editTime.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();


        // Depends on LongToString giving the year at chars 0-4, the month at 5-7 and the day at
        // 8-10, as in "yyyy-MM-dd". The month is reduced by 1 because Calendar months start at 0.
        startDate.set(sub(eee, 0, 4), sub(eee, 5, 7) - 1, sub(eee, 8, 10));

        endDate.set(sub(dd, 0, 4), sub(dd, 5, 7) - 1, sub(dd, 8, 10));

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Replaces the shown date with the picked one in dateToStr1's format.
                String BirthTime = TimeUtils.dateToStr1(date);
                editTime.setText(BirthTime);
                iseabled();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")  //取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setLabel("年", "月", "日", "时", "分", "秒")

                .build();

        pvTime.show();
    }

    /**
     * Parses the digits between x (inclusive) and y (exclusive), for example
     * sub("yyyy-MM-dd"-shaped text, 5, 7) gives the month. It throws if that slice is out of range
     * or is not a number.
     */
    private Integer sub(String f, int x, int y) {
        return Integer.parseInt(f.substring(x, y));
    }

    /**
     * Shows a single-wheel picker over projectList as it is when the picker is built, starting at
     * item 0.
     */
    private void ShowNmaePickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Confirmed before the name list has loaded: nothing to pick yet.
                if (projectList.isEmpty()) {
                    return;
                }
                // One options1 index selects the title, the index and the id from the three
                // parallel lists.
                edit_week.setText(projectList.get(options1));
                inspectIndex = projectIndexList.get(options1);
                inspectId = projectIdList.get(options1);
            }
        })
                .setTitleText("")//标题文字
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setSelectOptions(0)  //设置默认选中项
                .setCancelText("取消")  //取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(projectList);//一级选择器

        pvOptions.show();
    }


    /**
     * The list, delete and generic-failure callbacks of IRPListView have no use on this screen and
     * stay empty.
     */
    @Override
    public void showListSuccess(ReportListBean bean) {

    }

    @Override
    public void showFailed(String errorMessage) {

    }

    @Override
    public void showFileSuccess(UserOwnFileBean bean) {
        // Setting the text fires the hospital watcher, which re-checks the ok button.
        editHospital.setText(bean.getFileHospital());
    }

    @Override
    public void showFileFailed(String code, String errorMessage) {
        // If the user's file cannot be loaded, the whole screen closes instead of asking for the
        // hospital.
        finish();
    }

    /**
     * setNameList runs before the default below, so the title is matched against the index from
     * the intent, which may be null. With inspectId 0 the id then defaults to the first entry's,
     * while the title field can stay empty and keep ok disabled until the user picks. get(0)
     * throws if the list is empty.
     */
    @Override
    public void showNameListSuccess(InspectNameListBean bean) {
        nameListBean = bean;
        setNameList();
        if (inspectId == 0) {
            inspectIndex = "1";
            inspectId = nameListBean.getInspectList().get(0).getId();
        }
    }

    @Override
    public void showNameListFailed(String code, String errorMessage) {
        // Only reports the error; the name field stays unfilled until a later ok press retries.
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showDelFileSuccess(String d) {

    }


    @Override
    public void showDelFileFailed(String code, String errorMessage) {

    }
}
