/*
 * Runs the health-check home screen, which has a report card and five measurement cards: weight,
 * fetal heart rate, temperature, blood pressure with heart rate, and blood sugar. Every load goes
 * through the pull-to-refresh layout. A start-up auto refresh, a CheckEndEvent or a manual pull
 * calls presenter.getData, which answers through showSuccess or showFailed, and both of those end
 * the refresh. Tapping a Bluetooth-based check stores the chosen card in intentPos and asks
 * BleUtil to check Bluetooth. BleUtil's permission callback then reads intentPos to open the
 * matching start screen. Temperature skips this path.
 */
package com.quaririx.guoguoyy.module.tab.project_tab;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.CheckEndEvent;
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
import com.quaririx.guoguoyy.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectActvity extends XBaseActivity<ProjectPresenter> implements IProjectView, OnRefreshListener, BleUtil.checkPermissionsOkListener {


    @BindView(R.id.new_img)
    ImageView newImg;
    @BindView(R.id.msg1)
    TextView msg1;
    @BindView(R.id.msg2)
    TextView msg2;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.topcard)
    CardView topcard;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.check_img1)
    ImageView checkImg1;
    @BindView(R.id.check_img2)
    ImageView checkImg2;
    @BindView(R.id.check_img3)
    ImageView checkImg3;
    @BindView(R.id.check_img5)
    ImageView checkImg5;
    /**
     * Created in initView with this activity as its permission listener. Every Bluetooth-based
     * check tap goes through it.
     */
    private BleUtil bleUtil;
    /**
     * Records the last tapped device check: 1 weight, 2 fetal heart rate, 4 blood pressure, 5
     * blood sugar, and 0 before any tap. It is written in onViewClicked before checkBLE and read
     * in checkPerMissionOk. There is no 3 because temperature never uses it.
     */
    private int intentPos = 0;
    RxPermissions rxPermissions;
    @BindView(R.id.imgl)
    ImageView imgl;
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
    @BindView(R.id.result2)
    TextView result2;
    @BindView(R.id.result1)
    TextView result1;
    @BindView(R.id.result3)
    TextView result3;
    @BindView(R.id.result_xy1)
    TextView resultXy1;
    @BindView(R.id.result_xy2)
    TextView resultXy2;
    @BindView(R.id.result5)
    TextView result5;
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

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_projrect;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("健康检测");
        // Pairs with the unregister call in onDestroy. Without this registration, getEvent would
        // never receive CheckEndEvent.
        EventBus.getDefault().register(this);
        // Manual pulls and autoRefresh both land in onRefresh, so every reload ends at
        // presenter.getData.
        refreshLayout.setOnRefreshListener(this);
        bleUtil = new BleUtil(this);
        // Must be set before any check tap, because BleUtil reports success through
        // checkPerMissionOk on this activity.
        bleUtil.setcheckPerMissionListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires onRefresh. This makes the first load take
        // the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread because it touches the refresh view. Each posted CheckEndEvent
     * reloads the screen, so the today flags and last results follow the newest measurement.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CheckEndEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getData();
    }

    /**
     * Reads each card from its own sub-object of the bean. These are dereferenced without null
     * checks, so the presenter must supply all five.
     */
    @Override
    public void showSuccess(ProjectBean bean) {
        // Stops the header started by autoRefresh or a pull, and marks it as successful.
        refreshLayout.finishRefresh(true);
        // With a new report, the group shows the bean's two titles and newImg replaces imgl.
        // Otherwise a fixed prompt appears, with generateDay placed inside the second line. For
        // example, a generateDay of 7 reads as measuring 7 days in total to produce a report.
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
            msg2.setText("累计测量" + bean.getGenerateDay() + "天即可生成报告");
        }
        //体重
        if (bean.getWeightFatVo().isTodayDetection()) {
            // If today's weight was already measured, the red point hides, the done label shows,
            // and the button turns into the plain 去检测 style. Otherwise the point and the
            // highlighted 今日检测 button invite today's check. The other four cards repeat this
            // pattern with their own views.
            point1.setVisibility(View.GONE);
            todayOk1.setVisibility(View.VISIBLE);
            check1.setBackgroundResource(R.drawable.check_no);
            check1.setText("去检测");
            check1.setTextColor(getResources().getColor(R.color.text_gl));
        } else {
            point1.setVisibility(View.VISIBLE);
            todayOk1.setVisibility(View.GONE);
            check1.setBackgroundResource(R.drawable.check_today);
            check1.setTextColor(getResources().getColor(R.color.white));
            check1.setText("今日检测");
        }
        // Only non-null matters here, so a present but empty list still gets the has-data icon.
        if (bean.getWeightFatVo().getWeightFatList() != null) {
            checkImg1.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg1.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getWeightFatVo().getWeight() != null) {
            // Html.fromHtml renders the value bold and enlarged twice by the nested big tags,
            // followed by the unit. For example, a weight of 60.5 shows 上次结果, a large 60.5, then
            // 公斤. Without a value, a lighter grey placeholder replaces it.
            result1.setTextColor(getResources().getColor(R.color.text_black));
            result1.setText(Html.fromHtml("上次结果" +
                    "  <strong><font color='#333333'><big><big>" + bean.getWeightFatVo().getWeight() + "</big></big></font></strong>" + "  公斤"));
        } else {
            result1.setTextColor(getResources().getColor(R.color.text_gary_low));
            result1.setText("暂无上次检测结果");
        }
        //胎心率
        if (bean.getFhrVo().isTodayDetection()) {
            point2.setVisibility(View.GONE);
            todayOk2.setVisibility(View.VISIBLE);
            check2.setBackgroundResource(R.drawable.check_no);
            check2.setTextColor(getResources().getColor(R.color.text_gl));
            check2.setText("去检测");
        } else {
            point2.setVisibility(View.VISIBLE);
            todayOk2.setVisibility(View.GONE);
            check2.setBackgroundResource(R.drawable.check_today);
            check2.setTextColor(getResources().getColor(R.color.white));
            check2.setText("今日检测");
        }
        // Same icon rule as the weight card, applied to the fetal heart rate list.
        if (bean.getFhrVo().getFhrList() != null) {
            checkImg2.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg2.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getFhrVo().getValue() != null) {

            result2.setTextColor(getResources().getColor(R.color.text_black));
            // Same markup as the weight result, with BPM as the unit.
            result2.setText(Html.fromHtml("上次结果" +
                    "  <strong><font color='#333333'><big><big>" + bean.getFhrVo().getValue() + "</big></big></font></strong>" + "  BPM"));
        } else {
            result2.setTextColor(getResources().getColor(R.color.text_gary_low));
            result2.setText("暂无上次检测结果");
        }
        //体温
        if (bean.getTemperatureVo().isTodayDetection()) {
            point3.setVisibility(View.GONE);
            todayOk3.setVisibility(View.VISIBLE);
            check3.setBackgroundResource(R.drawable.check_no);
            check3.setTextColor(getResources().getColor(R.color.text_gl));
            check3.setText("去检测");
        } else {
            point3.setVisibility(View.VISIBLE);
            todayOk3.setVisibility(View.GONE);
            check3.setBackgroundResource(R.drawable.check_today);
            check3.setTextColor(getResources().getColor(R.color.white));
            check3.setText("今日检测");
        }
        // Same icon rule, applied to the temperature list.
        if (bean.getTemperatureVo().getTemperatureList() != null) {
            checkImg3.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg3.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getTemperatureVo().getValue() != null) {
            result3.setTextColor(getResources().getColor(R.color.text_black));
            // Same markup again, with ℃ as the unit.
            result3.setText(Html.fromHtml("上次结果" +
                    "  <strong><font color='#333333'><big><big>" + bean.getTemperatureVo().getValue() + "</big></big></font></strong>" + "  ℃"));
        } else {
            result3.setTextColor(getResources().getColor(R.color.text_gary_low));
            result3.setText("暂无上次检测结果");
        }

        //血压、心率
        if (bean.getBloodPressureVo().isTodayDetection()) {
            // The blood pressure card has the same today toggle but no data icon.
            point4.setVisibility(View.GONE);
            todayOk4.setVisibility(View.VISIBLE);
            check4.setBackgroundResource(R.drawable.check_no);
            check4.setTextColor(getResources().getColor(R.color.text_gl));
            check4.setText("去检测");
        } else {
            point4.setVisibility(View.VISIBLE);
            todayOk4.setVisibility(View.GONE);
            check4.setBackgroundResource(R.drawable.check_today);
            check4.setTextColor(getResources().getColor(R.color.white));
            check4.setText("今日检测");
        }
        // Only sp decides the branch, and dsp is appended as it stands. For example, sp 120 and
        // dsp 80 show 120/80. Both branches set text, colour, size and typeface, because the same
        // view switches between a value and the placeholder across refreshes and would otherwise
        // keep the other branch's style.
        if (bean.getBloodPressureVo().getSp() != null) {
            resultXy1.setText(bean.getBloodPressureVo().getSp() + "/" + bean.getBloodPressureVo().getDsp());
            resultXy1.setTextColor(getResources().getColor(R.color.text_black));
            resultXy1.setTextSize(20);
            resultXy1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            resultXy1.setText("暂无检测结果");
            resultXy1.setTextColor(getResources().getColor(R.color.text_gary));
            resultXy1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            resultXy1.setTextSize(12);
        }
        if (bean.getBloodPressureVo().getHeartRate() != null) {
            // Concatenating with an empty string turns the heart rate into text. The styling rule
            // matches resultXy1: 20 and bold for a value, 12 and normal for the placeholder.
            resultXy2.setText(bean.getBloodPressureVo().getHeartRate() + "");
            resultXy2.setTextColor(getResources().getColor(R.color.text_black));
            resultXy2.setTextSize(20);
            resultXy2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            resultXy2.setText("暂无检测结果");
            resultXy2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            resultXy2.setTextColor(getResources().getColor(R.color.text_gary));
            resultXy2.setTextSize(12);
        }

        //血糖
        if (bean.getBloodSugarVo().isTodayDetection()) {
            point5.setVisibility(View.GONE);
            todayOk5.setVisibility(View.VISIBLE);
            check5.setBackgroundResource(R.drawable.check_no);
            check5.setTextColor(getResources().getColor(R.color.text_gl));
            check5.setText("去检测");
        } else {
            point5.setVisibility(View.VISIBLE);
            todayOk5.setVisibility(View.GONE);
            check5.setBackgroundResource(R.drawable.check_today);
            check5.setTextColor(getResources().getColor(R.color.white));
            check5.setText("今日检测");
        }
        // Same icon rule as the other cards, applied to the blood sugar list.
        if (bean.getBloodSugarVo().getBloodSugarList() != null) {
            checkImg5.setImageResource(R.mipmap.icon_have_data);
        } else {
            checkImg5.setImageResource(R.mipmap.check_no_data);
        }
        if (bean.getBloodSugarVo().getBsValue() != null) {
            result5.setTextColor(getResources().getColor(R.color.text_black));
            // Same markup as the other results, with mmol/L as the unit.
            result5.setText(Html.fromHtml("上次结果" +
                    "  <strong><font color='#333333'><big><big>" + bean.getBloodSugarVo().getBsValue() + "</big></big></font></strong>" + "  mmol/L"));
        } else {
            result5.setTextColor(getResources().getColor(R.color.text_gary_low));
            result5.setText("暂无上次检测结果");
        }
    }

    @Override
    public void showFailed(String errorMessage) {
        // Shows the presenter's message and ends the refresh as failed. The cards keep whatever
        // the last successful load set.
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showEnd() {

    }

    /**
     * Device checks 1, 2, 4 and 5 only record intentPos and ask BleUtil to check Bluetooth; the
     * navigation happens later in checkPerMissionOk. The report, more-data, temperature and record
     * buttons open their screens directly. card1 to card5 are bound here but match no case, so
     * tapping them opens nothing.
     */
    @OnClick({R.id.more_data, R.id.topcard, R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check_img1,
            R.id.check_img3, R.id.check_img5, R.id.xv1, R.id.xv2, R.id.check_img2, R.id.card1, R.id.card2,
            R.id.card3, R.id.card4, R.id.card5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_data:
                ISkipActivityUtil.startIntent(this, MoreDataActvity.class);
                break;
            case R.id.topcard:
                ISkipActivityUtil.startIntent(this, ReportActvity.class);
                break;
            case R.id.check1:
                // Set before checkBLE so the permission callback sees the right card whenever it
                // fires. Cases 2, 4 and 5 follow the same order.
                intentPos = 1;
                bleUtil.checkBLE();
                break;
            case R.id.check2:
                intentPos = 2;
                bleUtil.checkBLE();
                break;
            case R.id.check3:
                // Opens the temperature input screen directly, without the Bluetooth check and
                // without changing intentPos.
                ISkipActivityUtil.startIntent(this, TPinputActvity.class);
                break;
            case R.id.check4:
                intentPos = 4;
                bleUtil.checkBLE();
                break;
            case R.id.check5:
                intentPos = 5;
                bleUtil.checkBLE();
                break;
            // The data icon and the record buttons open history screens, so they need no Bluetooth
            // check.
            case R.id.check_img2:
                ISkipActivityUtil.startIntent(this, FhrRecordActivity.class);
                break;
            case R.id.xv1:
                ISkipActivityUtil.startIntent(this, BPrecActvity.class);
                break;
            case R.id.xv2:
                ISkipActivityUtil.startIntent(this, BRrecActvity.class);
                break;
            case R.id.check_img1:
                ISkipActivityUtil.startIntent(this, WGrecordActvity.class);
                break;
            case R.id.check_img3:
                ISkipActivityUtil.startIntent(this, TPrecordActvity.class);
                break;
            case R.id.check_img5:
                ISkipActivityUtil.startIntent(this, BSrecordActvity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the register call in initView, so the bus
        // stops delivering CheckEndEvent to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void checkPerMissionOk() {
        if (intentPos == 1) {
            ISkipActivityUtil.startIntent(this, WGstartActvity.class);
        } else if (intentPos == 2) {//去听胎心
            ISkipActivityUtil.startIntent(this, FhrstartActvity.class);
        } else if (intentPos == 4) {//去测血压
            ISkipActivityUtil.startIntent(this, BPstartActvity.class);
        } else if (intentPos == 5) {//去记录血糖
            ISkipActivityUtil.startIntent(this, BSstartActvity.class);
        }
    }
}
