/*
 * Drives one tab screen: a report summary card on top and five measurement cards below, each
 * showing whether today's check is done, whether any records exist, and the last value. Every
 * reload goes through the SmartRefreshLayout: loadData, pull-to-refresh and the EventBus login,
 * logout, family-change and check-end events all end in onRefresh, which asks ProjectPresenter for
 * data. The presenter answers through showSuccess or showFailed, and both close the refresh
 * spinner. When the user is neither logged in nor has experience access, resetView restores the
 * empty layout. Taps are gated the same way, and four of the five start buttons first pass through
 * BleUtil's permission check, remembering the target in intentPos for the callback.
 */
package com.quaririx.guoguoyy.module.tab.project_tab;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseFragment;
import com.quaririx.guoguoyy.events.ChangeFamilyEvents;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.module.check.bloodPressure.BP.BPrecActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPstartActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BR.BRrecActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSrecordActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.actvity.BSstartActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrRecordActivity;
import com.quaririx.guoguoyy.module.check.fhr.FhrstartActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPinputActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPrecordActvity;
import com.quaririx.guoguoyy.module.check.weight.WGrecordActvity;
import com.quaririx.guoguoyy.module.check.weight.WGstartActvity;
import com.quaririx.guoguoyy.module.fun.report.MoreDataActvity;
import com.quaririx.guoguoyy.module.fun.report.ReportActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.bean.ProjectBean;
import com.quaririx.guoguoyy.util.BleUtil;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for ProjectPresenter, as the refresh listener for its own layout, and as
 * BleUtil's permission callback, so the check-start flow returns here through checkPerMissionOk.
 */
public class ProjectFrament extends XBaseFragment<ProjectPresenter> implements IProjectView, OnRefreshListener, BleUtil.checkPermissionsOkListener {

    /**
     * Shown, and imgl hidden, only while the server reports a new report.
     */
    @BindView(R.id.new_img)
    ImageView newImg;
    //标题部分
    @BindView(R.id.imgl)
    ImageView imgl;
    /**
     * First title line of the top card; it holds the server main title when a new report exists,
     * otherwise a fixed prompt.
     */
    @BindView(R.id.msg1)
    TextView msg1;
    /**
     * Second title line; it holds either the server second title or the count of days still needed
     * before a report is generated.
     */
    @BindView(R.id.msg2)
    TextView msg2;
    //下方数据部分
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.card5)
    CardView card5;
    /**
     * Each pointN marker is visible while card N has not been measured today and hidden once it
     * has, always the opposite of todayOkN.
     */
    @BindView(R.id.point1)
    View point1;
    @BindView(R.id.point2)
    View point2;
    @BindView(R.id.point3)
    View point3;
    @BindView(R.id.point4)
    View point4;
    @BindView(R.id.point5)
    View point5;
    @BindView(R.id.todayOk1)
    TextView todayOk1;
    @BindView(R.id.todayOk2)
    TextView todayOk2;
    @BindView(R.id.todayOk3)
    TextView todayOk3;
    @BindView(R.id.todayOk4)
    TextView todayOk4;
    @BindView(R.id.todayOk5)
    TextView todayOk5;
    /**
     * Each checkN button switches between a highlighted "今日检测" style and a plain "去检测" style
     * depending on whether today's check is done.
     */
    @BindView(R.id.check1)
    TextView check1;
    @BindView(R.id.check2)
    TextView check2;
    @BindView(R.id.check3)
    TextView check3;
    @BindView(R.id.check4)
    TextView check4;
    @BindView(R.id.check5)
    TextView check5;
    /**
     * Card 4 has no resultN or check_imgN; its values go to resultXy1 and resultXy2 instead.
     */
    @BindView(R.id.result1)
    TextView result1;
    @BindView(R.id.result2)
    TextView result2;
    @BindView(R.id.result3)
    TextView result3;
    @BindView(R.id.result5)
    TextView result5;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The icon is set to the has-data image whenever the matching record list is non-null, and
     * tapping it opens that measurement's record screen.
     */
    @BindView(R.id.check_img1)
    ImageView checkImg1;
    @BindView(R.id.check_img2)
    ImageView checkImg2;
    @BindView(R.id.check_img3)
    ImageView checkImg3;
    @BindView(R.id.check_img5)
    ImageView checkImg5;
    RxPermissions rxPermissions;
    /**
     * Visible only together with newImg, when a new report exists.
     */
    @BindView(R.id.group)
    Group group;
    /**
     * Blood pressure text, written as getDsp() + "/" + getSp(); for example 118 and 76 give
     * "118/76".
     */
    @BindView(R.id.result_xy1)
    TextView resultXy1;
    /**
     * Heart rate value of the blood pressure card.
     */
    @BindView(R.id.result_xy2)
    TextView resultXy2;
    /**
     * Tapping it opens ReportActvity.
     */
    @BindView(R.id.topcard)
    CardView topcard;

    /**
     * Created in initView with this fragment as its listener; checkPermissions on it leads to
     * checkPerMissionOk once permissions are granted.
     */
    private BleUtil bleUtil;

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.projrect_fragment;
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        // Matched by the unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice, so the two must stay paired per view.
        EventBus.getDefault().register(this);

        // Both pull gestures and autoRefresh calls arrive in onRefresh through this listener.
        refreshLayout.setOnRefreshListener(this);
        bleUtil = new BleUtil(getActivity());
        bleUtil.setcheckPerMissionListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ChangeFamilyEvents events) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent events) {
        if (MyUtils.isLoginOrHaveExp()) {
            refreshLayout.autoRefresh();
        } else {
            resetView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(CheckEndEvent events) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent events) {
        if (MyUtils.isLoginOrHaveExp()) {
            refreshLayout.autoRefresh();
        } else {
            resetView();
        }
    }

    @Override
    protected void loadData() {
        if (MyUtils.isLoginOrHaveExp()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (MyUtils.isLoginOrHaveExp()) {
            presenter.getData();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 未登录且无体验时，重置UI
     */
    private void resetView() {
        // The report prompt is fixed at 15 days here, while showSuccess uses the server's
        // generateDay value.
        group.setVisibility(View.GONE);
        imgl.setVisibility(View.VISIBLE);
        newImg.setVisibility(View.GONE);
        msg1.setText("孕妈报告都在这里，快来看看吧~");
        msg2.setText("累计测量15天即可生成报告");


        point1.setVisibility(View.VISIBLE);
        todayOk1.setVisibility(View.GONE);
        check1.setBackgroundResource(R.drawable.check_no);
        check1.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        checkImg1.setImageResource(R.mipmap.check_no_data);
        result1.setText("暂无上次检测结果");
        result1.setTextColor(getActivity().getResources().getColor(R.color.text_black));

        point2.setVisibility(View.VISIBLE);
        todayOk2.setVisibility(View.GONE);
        check2.setBackgroundResource(R.drawable.check_no);
        check2.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        checkImg2.setImageResource(R.mipmap.check_no_data);
        result2.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
        result2.setText("暂无上次检测结果");

        point3.setVisibility(View.VISIBLE);
        todayOk3.setVisibility(View.GONE);
        check3.setBackgroundResource(R.drawable.check_no);
        check3.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        checkImg3.setImageResource(R.mipmap.check_no_data);
        result3.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
        result3.setText("暂无上次检测结果");

        point4.setVisibility(View.VISIBLE);
        todayOk4.setVisibility(View.GONE);
        check4.setBackgroundResource(R.drawable.check_no);
        check4.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        // Font size and weight must be restored as well, because showSuccess enlarges and bolds
        // these two views when values exist.
        resultXy1.setText("暂无检测结果");
        resultXy1.setTextColor(getActivity().getResources().getColor(R.color.text_gary));
        resultXy1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        resultXy1.setTextSize(12f);
        resultXy2.setText("暂无检测结果");
        resultXy2.setTextColor(getActivity().getResources().getColor(R.color.text_gary));
        resultXy2.setTextSize(12f);
        resultXy2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        point5.setVisibility(View.VISIBLE);
        todayOk5.setVisibility(View.GONE);
        check5.setBackgroundResource(R.drawable.check_no);
        check5.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        checkImg5.setImageResource(R.mipmap.check_no_data);
        result5.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
        result5.setText("暂无上次检测结果");
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showSuccess(ProjectBean bean) {
        // The spinner is closed as a success before the views are updated.
        refreshLayout.finishRefresh(true);
        if (bean.isHaveNewReport()) {
            group.setVisibility(View.VISIBLE);
            imgl.setVisibility(View.GONE);
            newImg.setVisibility(View.VISIBLE);
            msg1.setText(bean.getMainTitle());
            msg2.setText(bean.getSecondTitle());
        } else {
            group.setVisibility(View.GONE);
            imgl.setVisibility(View.VISIBLE);
            newImg.setVisibility(View.GONE);
            msg1.setText("孕妈报告都在这里，快来看看吧~");
            // For example, a generateDay of 15 gives "累计测量15天即可生成报告".
            msg2.setText("累计测量" + bean.getGenerateDay() + "天即可生成报告");
        }
        // Today done: the marker hides, todayOk shows, and the button becomes the plain "去检测";
        // otherwise the button stays highlighted as "今日检测".
        if (bean.getWeightFatVo().isTodayDetection()) {
            point1.setVisibility(View.GONE);
            todayOk1.setVisibility(View.VISIBLE);
            check1.setBackgroundResource(R.drawable.check_no);
            check1.setText("去检测");
            check1.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
        } else {
            point1.setVisibility(View.VISIBLE);
            todayOk1.setVisibility(View.GONE);
            check1.setBackgroundResource(R.drawable.check_today);
            check1.setTextColor(getActivity().getResources().getColor(R.color.white));
            check1.setText("今日检测");
        }
        // Only null is tested, so an empty list still shows the has-data icon.
        if (bean.getWeightFatVo().getWeightFatList() != null) {
            checkImg1.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg1.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getWeightFatVo().getWeight() != null) {
            result1.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            // The value is wrapped in bold, doubly enlarged, dark HTML between the label and the
            // unit; a weight of 55.2 reads "上次结果  55.2  公斤" with the number emphasized.
            result1.setText(Html.fromHtml("上次结果  <strong><font color='#333333'><big><big>" +
                    bean.getWeightFatVo().getWeight() + "</big></big></font></strong>" + "  公斤"));
        } else {
            result1.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
            result1.setText("暂无上次检测结果");
        }

        if (bean.getFhrVo().isTodayDetection()) {
            point2.setVisibility(View.GONE);
            todayOk2.setVisibility(View.VISIBLE);
            check2.setBackgroundResource(R.drawable.check_no);
            check2.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
            check2.setText("去检测");
        } else {
            point2.setVisibility(View.VISIBLE);
            todayOk2.setVisibility(View.GONE);
            check2.setBackgroundResource(R.drawable.check_today);
            check2.setTextColor(getActivity().getResources().getColor(R.color.white));
            check2.setText("今日检测");
        }
        if (bean.getFhrVo().getFhrList() != null) {
            checkImg2.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg2.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getFhrVo().getValue() != null) {
            result2.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            result2.setText(Html.fromHtml("上次结果  <strong><font color='#333333'><big><big>" +
                    bean.getFhrVo().getValue() + "</big></big></font></strong>" + "  BPM"));
        } else {
            result2.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
            result2.setText("暂无上次检测结果");
        }

        if (bean.getTemperatureVo().isTodayDetection()) {
            point3.setVisibility(View.GONE);
            todayOk3.setVisibility(View.VISIBLE);
            check3.setBackgroundResource(R.drawable.check_no);
            check3.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
            check3.setText("去检测");
        } else {
            point3.setVisibility(View.VISIBLE);
            todayOk3.setVisibility(View.GONE);
            check3.setBackgroundResource(R.drawable.check_today);
            check3.setTextColor(getActivity().getResources().getColor(R.color.white));
            check3.setText("今日检测");
        }
        if (bean.getTemperatureVo().getTemperatureList() != null) {
            checkImg3.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg3.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getTemperatureVo().getValue() != null) {
            result3.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            result3.setText(Html.fromHtml("上次结果  <strong><font color='#333333'><big><big>" +
                    bean.getTemperatureVo().getValue() + "</big></big></font></strong>" + "  ℃"));
        } else {
            result3.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
            result3.setText("暂无上次检测结果");
        }

        if (bean.getBloodPressureVo().isTodayDetection()) {
            point4.setVisibility(View.GONE);
            todayOk4.setVisibility(View.VISIBLE);
            check4.setBackgroundResource(R.drawable.check_no);
            check4.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
            check4.setText("去检测");
        } else {
            point4.setVisibility(View.VISIBLE);
            todayOk4.setVisibility(View.GONE);
            check4.setBackgroundResource(R.drawable.check_today);
            check4.setTextColor(getActivity().getResources().getColor(R.color.white));
            check4.setText("今日检测");
        }
        // Only getSp() decides between showing the reading and the empty text.
        if (bean.getBloodPressureVo().getSp() != null) {
            resultXy1.setText(bean.getBloodPressureVo().getDsp() + "/" + bean.getBloodPressureVo().getSp());
            resultXy1.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            // 20sp bold for a reading, 12sp normal for the empty text; both branches set the size
            // and the typeface because the view keeps whatever the previous refresh left.
            resultXy1.setTextSize(20f);
            // 字体加粗
            resultXy1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            resultXy1.setText("暂无检测结果");
            resultXy1.setTextColor(getActivity().getResources().getColor(R.color.text_gary));
            resultXy1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            resultXy1.setTextSize(12f);
        }
        if (bean.getBloodPressureVo().getHeartRate() != null) {
            // Appending an empty string passes the value as text; a bare number would be taken by
            // setText as a resource id.
            resultXy2.setText(bean.getBloodPressureVo().getHeartRate() + "");
            resultXy2.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            resultXy2.setTextSize(20f);
            resultXy2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            resultXy2.setText("暂无检测结果");
            resultXy2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            resultXy2.setTextColor(getActivity().getResources().getColor(R.color.text_gary));
            resultXy2.setTextSize(12f);
        }

        if (bean.getBloodSugarVo().isTodayDetection()) {
            point5.setVisibility(View.GONE);
            todayOk5.setVisibility(View.VISIBLE);
            check5.setBackgroundResource(R.drawable.check_no);
            check5.setTextColor(getActivity().getResources().getColor(R.color.text_gl));
            check5.setText("去检测");
        } else {
            point5.setVisibility(View.VISIBLE);
            todayOk5.setVisibility(View.GONE);
            check5.setBackgroundResource(R.drawable.check_today);
            check5.setTextColor(getActivity().getResources().getColor(R.color.white));
            check5.setText("今日检测");
        }
        if (bean.getBloodSugarVo().getBloodSugarList() != null) {
            checkImg5.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg5.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getBloodSugarVo().getBsValue() != null) {
            result5.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            result5.setText(Html.fromHtml("上次结果  <strong><font color='#333333'><big><big>" +
                    bean.getBloodSugarVo().getBsValue() + "</big></big></font></strong>" + "  mmol/L"));
        } else {
            result5.setTextColor(getActivity().getResources().getColor(R.color.text_gary_low));
            result5.setText("暂无上次检测结果");
        }
    }

    @Override
    public void showEnd() {

    }

    @Override
    public void showFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishRefresh(false);
    }

    @OnClick({R.id.more_data, R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.topcard,
            R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5,
            R.id.check_img1, R.id.check_img2, R.id.check_img3, R.id.check_img5, R.id.xv1, R.id.xv2})
    public void onViewClicked(View view) {
        // Every tap, including the record icons and more_data, first requires login or experience
        // access; without it the login flow starts instead.
        if (MyUtils.isLoginOrHaveExp()) {
            switch (view.getId()) {
                case R.id.topcard:
                    ISkipActivityUtil.startIntent(getActivity(), ReportActvity.class);
                    break;
                case R.id.xv1:
                    ISkipActivityUtil.startIntent(getActivity(), BPrecActvity.class);
                    break;
                case R.id.xv2:
                    ISkipActivityUtil.startIntent(getActivity(), BRrecActvity.class);
                    break;
                // The card bodies themselves have no action; only the buttons and icons inside
                // them navigate.
                case R.id.card1:
                    break;
                case R.id.more_data:
                    ISkipActivityUtil.startIntent(getActivity(), MoreDataActvity.class);
                    break;
                case R.id.card2:
                case R.id.card3:
                case R.id.card4:
                case R.id.card5:
                    break;
                case R.id.check_img1:
                    ISkipActivityUtil.startIntent(getActivity(), WGrecordActvity.class);
                    break;
                case R.id.check_img2:
                    ISkipActivityUtil.startIntent(getActivity(), FhrRecordActivity.class);
                    break;
                case R.id.check_img3:
                    ISkipActivityUtil.startIntent(getActivity(), TPrecordActvity.class);
                    break;
                case R.id.check_img5:
                    ISkipActivityUtil.startIntent(getActivity(), BSrecordActvity.class);
                    break;
                case R.id.check1:
                    // intentPos has to be set before checkPermissions, because checkPerMissionOk
                    // reads it when the result comes back; a later tap overwrites it.
                    intentPos = 1;
                    bleUtil.checkPermissions();
                    break;
                case R.id.check2:
                    intentPos = 2;
                    bleUtil.checkPermissions();
                    break;
                case R.id.check3:
                    // Temperature is entered by hand, so this button opens its input screen
                    // directly without the permission check.
                    ISkipActivityUtil.startIntent(getActivity(), TPinputActvity.class);
                    break;
                case R.id.check4:
                    intentPos = 4;
                    bleUtil.checkPermissions();
                    break;
                case R.id.check5:
                    intentPos = 5;
                    bleUtil.checkPermissions();
                    break;
            }
        } else {
            doLoginNew();
        }
    }

    @Override
    public void onDestroyView() {
        //注销事件订阅
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void doLoginNew() {
        //跳转登录
        MyUtils.DoLoginAndExp(getActivity());
    }

    //权限通过后要打开的检测页
    private int intentPos;

    @Override
    public void checkPerMissionOk() {
        if (intentPos == 1) {
            ISkipActivityUtil.startIntent(getActivity(), WGstartActvity.class);
        } else if (intentPos == 2) {
            ISkipActivityUtil.startIntent(getActivity(), FhrstartActvity.class);
        } else if (intentPos == 4) {
            ISkipActivityUtil.startIntent(getActivity(), BPstartActvity.class);
        } else if (intentPos == 5) {
            ISkipActivityUtil.startIntent(getActivity(), BSstartActvity.class);
        }
    }
}
