/*
 * Drives the home tab: one pull-to-refresh asks HomePresenter for the day-by-day pregnancy pages
 * and the daily knowledge list, and, for logged-in users, the check tips and the prenatal
 * inspection summary; the results come back through the IHomeView callbacks below. The main result
 * becomes one ViewPager page per entry: earlier entries, then today, then later ones, with today's
 * page at index indexT. Page changes update the week-plus-day labels around the pager. The LOADOK
 * flags skip reloading data already shown, while login, logout, family and due-date events clear
 * the main flag and the inspection fields and refresh again. The fragment also shows a consent
 * dialog before asking runtime permissions, runs a horizontal tool row with a scroll indicator,
 * and starts an update download when the server version is newer.
 */
package com.quaririx.guoguoyy.module.tab.home_tab;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseFragment;
import com.quaririx.guoguoyy.events.ChangeFamilyEvents;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.events.UserExpectChangeEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPstartActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.actvity.BSstartActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrstartActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPinputActvity;
import com.quaririx.guoguoyy.module.check.weight.WGstartActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.MomDynamicActvity;
import com.quaririx.guoguoyy.module.tab.home_tab.adpter.PicAdpter;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.adpter.TodayWikiAdpter;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.CheckMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.LoadHomeInspectBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.MainMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.PicBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.SameBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.TodayMsgListBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.user.borncheck.BornCheckActivity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.EatHomeActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.BabyChangeActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.BsuperActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregCheckListActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ValueBookActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ZhiShiLabelActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.PackageUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.BaseDialog;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own page listener and refresh listener, so the pager calls onPageSelected and the
 * refresh layout calls onRefresh directly.
 */
public class HomeFragment extends XBaseFragment<HomePresenter> implements IHomeView, ViewPager.OnPageChangeListener, OnRefreshListener {
    @BindView(R.id.util_recy)
    RecyclerView utilRecy;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.go_login)
    TextView goLogin;
    @BindView(R.id.viewpage)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.go_check)
    ImageButton goCheck;
    @BindView(R.id.right_mark)
    TextView rightMark;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.center1)
    TextView center1;
    @BindView(R.id.center2)
    TextView center2;
    @BindView(R.id.left1)
    TextView left1;
    @BindView(R.id.left2)
    TextView left2;
    @BindView(R.id.right1)
    TextView right1;
    @BindView(R.id.right2)
    TextView right2;
    @BindView(R.id.huan)
    Button huanBtn;
    @BindView(R.id.img_huan)
    ImageView imgHuan;

    /**
     * Index of today's page in the pager. It counts the earlier entries added before today's, so
     * with three earlier entries today is page 3; right_mark jumps back here and onPageSelected
     * anchors its day numbers on it.
     */
    private int indexT=0;
    private TodayWikiAdpter todayWikiAdpter;
    private PicAdpter picAdpter;
    private List<HomeMsgBean.DayWikiListBean> tLists = new ArrayList<>();
    private ArrayList<PicBean> picBeans=new ArrayList<>();
    /**
     * Today's day count from the main result, sent with every tap on a page's text so the detail
     * screen can compare the tapped day with today.
     */
    private int  pagetoday;
    private CusDialog checkSelectdialog;
    private CusDialog praviteDialog;
    private String wmTitle;//图文咨询还是急速问诊
    /**
     * Today's day count, the base for the week labels in onPageSelected.
     */
    private int mateEndDays=0;
    private  String currentDay= TimeUtils.LongToMonthDay(System.currentTimeMillis());
    private String currentWeekAndDay;
    private DownloadBuilder builder;
    /**
     * Both update dialogs write into this field and into progressbar; updateUI reads the
     * percentage label from whichever dialog was built last.
     */
    private BaseDialog baseDialog;
    private ProgressBar progressbar;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;
    @BindView(R.id.gp1)
    Group gp1;

    @BindView(R.id.chanjian_msg1)
    TextView chanjianMsg1;

    @BindView(R.id.chanjian_msg2)
    TextView chanjianMsg2;

    /**
     * Created once here and reused both by the startup permission request and by the storage
     * request made before an update.
     */
    RxPermissions rxPermissions;
    /**
     * Page models in pager order; the pager's click handlers index it by page position, so it must
     * stay aligned with viewList.
     */
    private List<SameBean> sameBeans;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the four @Subscribe methods run on the
        // main thread because they touch views.
        EventBus.getDefault().register(this);
        rxPermissions=new RxPermissions(this);
        showPraviteMsg();
        cons1.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        // This list refuses vertical scrolling, so vertical drags go to the enclosing layout and
        // the pull-to-refresh.
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter holds tLists itself, so showTodayMsgSuccess refills that same list and then
        // notifies the adapter.
        todayWikiAdpter = new TodayWikiAdpter(R.layout.item_home_todaywiki, tLists);
        recycle.setAdapter(todayWikiAdpter);
        // Opens the tapped article in the web screen; the URL is the base URL plus the item's id,
        // read from tLists, which is the list the adapter shows.
        todayWikiAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle b=new Bundle();
                b.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id="+tLists.get(position).getId());
                b.putString("title",tLists.get(position).getTitle());
                b.putString("picUrl",tLists.get(position).getTitleIconUrl());
                ISkipActivityUtil.startIntent(HomeFragment.super.getActivity(), AgentActvity.class,b);
            }
        });

        viewPager.addOnPageChangeListener(this);
        // Builds the tool tiles and their click routing each time the view is created.
        initYyUtils();
    }

    /**
     * These four handlers all force a full reload. Clearing LOADOK1 makes onRefresh request the
     * main data again, and clearing inspectIndex makes inspection taps reload instead of reusing
     * an old index. LOADOK3 is left set, so the knowledge list is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent event) {
        LOADOK1=false;
        inspectId=0;
        inspectIndex=null;
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent event) {
        LOADOK1=false;
        inspectId=0;
        inspectIndex=null;
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ChangeFamilyEvents event) {
        LOADOK1=false;
        inspectId=0;
        inspectIndex=null;
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(UserExpectChangeEvent event) {
        LOADOK1=false;
        inspectId=0;
        inspectIndex=null;
        refreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {
        refreshLayout.autoRefresh();
    }

    /**
     * Each flag is set after a successful load so that later refreshes skip that request.
     */
    private boolean LOADOK1=false;
    private boolean LOADOK2=false;
    private boolean LOADOK3=false;//获取首页科普信息

    //FIXME  1 访问主页数据 （产检信息辅助请求数据）
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Cleared so that a check result produced by this refresh does not open the selection
        // dialog, which only the cv1 tap should do. When the main data is already loaded, the
        // spinner is finished here because no callback will finish it; otherwise
        // showMainMsgSuccess or showMainMsgOFailed does.
        isAllCheckedClick=false;
        if(!LOADOK1) {
            presenter.getHomeWiki();
        }else {
            refreshLayout.finishRefresh(true);
        }
        if(!LOADOK3) {
            presenter.getTodayMsg(15);
        }

        // Login-only parts: the inspection summary and the check tips have no loaded flag, so they
        // are requested on every refresh and stay current.
        if (MyUtils.isLoginOrHaveExp()) {
            gp1.setVisibility(View.VISIBLE);
            presenter.loadHomeInspect();
            presenter.getCheckMsg();
            goCheck.setVisibility(View.VISIBLE);
            goLogin.setVisibility(View.GONE);
        } else {
            gp1.setVisibility(View.GONE);
            goCheck.setVisibility(View.GONE);
            goLogin.setVisibility(View.VISIBLE);
            chanjianMsg1.setText("安心妈妈为您的健康保驾护航");
        }
    }

    //FIXME 2 显示主页数据 (一、孕期)
    @Override
    public void showMainMsgSuccess(MainMsgBean mainMsgBean) {
        // Success is the only place LOADOK1 becomes true; after a failure it stays false, so the
        // next pull requests the data again.
        initViewPage2(mainMsgBean);
        LOADOK1=true;
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showMainMsgOFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void doMianMsgEnd() {
    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {

    }

    @Override
    public void showUserMsgFailed(String code,String errorMessage) {
       // One specific server code sends the user to the base-information screen; other failure
       // codes are ignored here.
       if(code.equals("040008")){
           ISkipActivityUtil.startIntent(getActivity(), SetBaseMsgActvity.class);
       }
    }

    @Override
    public void doUserMsgSuccess() {
    }

    //FIXME 2显示首页数据(二、科普)
    @Override
    public void showTodayMsgSuccess(TodayMsgListBean todayMsgListBean) {
        // The list is replaced in place because the adapter holds this same object. Both outcomes
        // stop the spinning icon and re-enable the button that the huan tap disabled.
        tLists.clear();
        tLists.addAll(todayMsgListBean.getDayWikiList());
        todayWikiAdpter.notifyDataSetChanged();
        LOADOK3=true;
        imgHuan.clearAnimation();
        huanBtn.setEnabled(true);
    }

    @Override
    public void showTodayMsgFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        imgHuan.clearAnimation();
        huanBtn.setEnabled(true);
    }

    @Override
    public void doTodayMsgEnd() {
    }

    //FIXME  (三、今日检查)
    @Override
    public void showCheckMsgSuccess(CheckMsgBean checkMsgBean) {
        // Only a cv1 tap sets isAllCheckedClick. In that case the dialog opens if at least one of
        // the five flags is not 1, and the loading shown by the tap is hidden. Example: if only
        // the weight flag is 0, the dialog shows only the weight entry.
        if(isAllCheckedClick) {
            if ((checkMsgBean.getBloodPressureFlag() != 1) || (checkMsgBean.getBloodSugarFlag() != 1) || (checkMsgBean.getFhrFlag() != 1) || (checkMsgBean.getWeightFatFlag() != 1) || (checkMsgBean.getTemperatureFlag() != 1)) {
                ShowSelcetDialog(checkMsgBean);
            }
            hideLoading();
        }
        // The tip is shown for every result, whichever path requested it.
        chanjianMsg1.setText(checkMsgBean.getTip());
    }

    @Override
    public void showCheckMsgFailed(String errorMessage) {
        ToastUtil.showCenterToast(errorMessage);
        if(isAllCheckedClick) {
            hideLoading();
        }
    }

    /**
     * Summary from the last inspection load. A null inspectIndex means nothing is loaded yet, so
     * taps reload instead of navigating.
     */
    private int inspectId;
    private String inspectIndex;//产检索引(某期产检)

    @Override
    public void showLoadHomeInspectSuccess(ArrayList<LoadHomeInspectBean> checkMsgList) {
        // Each bean overwrites the fields, so the last bean in the list decides the result, and an
        // empty list keeps the previous values. A bean without an id shows the no-info text and
        // falls back to index "1" and id 0.
        for(LoadHomeInspectBean bean:checkMsgList){
          if(bean.getId()!=null){
              inspectId=bean.getId();
              chanjianMsg2.setText(bean.getTip());
              inspectIndex =bean.getInspectIndex();
              inspectId=bean.getId();
          }else {
              chanjianMsg2.setText("暂无产检信息");
              inspectIndex ="1";
              inspectId=0;
          }
        }
    }

    @Override
    public void showLoadHomeInspectFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    //FIXME  3 选择弹窗
    private boolean isAllCheckedClick=false;

    /**
     * Replaces any earlier dialog, then lists all five checks and hides each one whose flag is 1,
     * so only checks still open stay tappable.
     */
    private void ShowSelcetDialog(CheckMsgBean bean) {
        if (checkSelectdialog != null)
            checkSelectdialog.cancel();

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bp:
                        ISkipActivityUtil.startIntent(getActivity(), BPstartActvity.class);
                        break;
                    case R.id.bs:
                        ISkipActivityUtil.startIntent(getActivity(), BSstartActvity.class);
                        break;
                    case R.id.tp:
                        ISkipActivityUtil.startIntent(getActivity(), TPinputActvity.class);
                        break;
                    case R.id.fhr:
                        ISkipActivityUtil.startIntent(getActivity(), FhrstartActvity.class);
                        break;
                    case R.id.wg:
                        ISkipActivityUtil.startIntent(getActivity(), WGstartActvity.class);
                        break;
                }
            }
        };
        checkSelectdialog = new CusDialog(getActivity());
        checkSelectdialog.setLayoutId(R.layout.dialog_home_check_selcet)
                .setOnClickListener(R.id.tp, click)
                .setOnClickListener(R.id.bs, click)
                .setOnClickListener(R.id.wg, click)
                .setOnClickListener(R.id.fhr, click)
                .setOnClickListener(R.id.bp, click)
                .show();
        if (bean.getBloodPressureFlag() == 1) {
            checkSelectdialog.getText(R.id.bp).setVisibility(View.GONE);
        }
        if (bean.getBloodSugarFlag() == 1) {
            checkSelectdialog.getText(R.id.bs).setVisibility(View.GONE);
        }

        if (bean.getTemperatureFlag() == 1) {
            checkSelectdialog.getText(R.id.tp).setVisibility(View.GONE);
        }
        if (bean.getWeightFatFlag() == 1) {
            checkSelectdialog.getText(R.id.wg).setVisibility(View.GONE);
        }
        if (bean.getFhrFlag() == 1) {
            checkSelectdialog.getText(R.id.fhr).setVisibility(View.GONE);
        }
    }

    /**
     * One handler, bound by ButterKnife to all the listed ids. Entries that need an account either
     * act or start the login flow, except cv1, which does nothing when not logged in.
     */
    @OnClick({ R.id.search_text, R.id.right_mark, R.id.wm1, R.id.wm2, R.id.img_more, R.id.day_more, R.id.cv1, R.id.go_login, R.id.cv2, R.id.huan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_text:
                ISkipActivityUtil.startIntent(getActivity(),MomDynamicActvity.class);
                break;
            // Consultation buttons ask the presenter for a URL with type 2 or 1. wmTitle is stored
            // now because showWeiMaiSuccess later reads it as the page title.
            case R.id.wm1:
                if (MyUtils.isLoginOrHaveExp()) {
                    presenter.getWeiMai(2);
                    wmTitle = "图文咨询";
                } else {
                    doLoginNew();
                }
                break;
            case R.id.wm2:
                if (MyUtils.isLoginOrHaveExp()) {
                    presenter.getWeiMai(1);
                    wmTitle = "急速问诊";
                } else {
                    doLoginNew();
                }
                break;
            //知识库跳转
            case R.id.img_more:
                ISkipActivityUtil.startIntent(getActivity(), ZhiShiLabelActvity.class);
                break;
            case R.id.day_more:
                ISkipActivityUtil.startIntent(getActivity(), ZhiShiLabelActvity.class);
                break;
            // The flag is set before the request so that showCheckMsgSuccess knows the result came
            // from this tap.
            case R.id.cv1:
                if (MyUtils.isLoginOrHaveExp()) {
                    isAllCheckedClick=true;
                    presenter.getCheckMsg();
                    showLoading();
                }
                break;

            case R.id.go_login:
                doLoginNew();
                break;
            // Jumps back to today's page.
            case R.id.right_mark:
                viewPager.setCurrentItem(indexT);
                break;

            //FIXME 点击产检信息
            case R.id.cv2:
                // With a loaded index the inspection list opens at it; without one the inspection
                // data is requested again and the user must tap once more.
                if (MyUtils.isLoginOrHaveExp()) {
                    if(inspectIndex!=null) {
                        Bundle b=new Bundle();
                        b.putString("index",inspectIndex);
                        ISkipActivityUtil.startIntent(getActivity(), PregCheckListActvity.class, b);
                    }else {
                        presenter.loadHomeInspect();
                    }
                } else {
                    doLoginNew();
                }
                break;
            // The button stays disabled until showTodayMsgSuccess or showTodayMsgFailed clears the
            // animation and enables it, so only one request runs at a time.
            case R.id.huan:
                //旋转动画
                Animation rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                imgHuan.startAnimation(rotateAnim);
                presenter.getTodayMsg(15);
                huanBtn.setEnabled(false);
                break;
        }
    }

    /**
     * Every login prompt on this screen goes through this one call.
     */
    private void doLoginNew() {
        MyUtils.DoLoginAndExp(getActivity());
    }

    //FIXME 4 获取权限
    private void askPermission() {
        // Called from showPraviteMsg only after consent has been stored, either earlier or by the
        // yes button.
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION )
                .subscribe(granted -> {
                    if (granted) {

                    } else {

                    }
                });

    }

    private void initYyUtils() {
        initpicData();
        picAdpter = new PicAdpter(R.layout.item_yy_utils, picBeans);
        // A grid with one span in horizontal orientation gives a single row of tools that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        utilRecy.setLayoutManager(gridLayoutManager);
        utilRecy.setAdapter(picAdpter);
        utilRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the indicator in proportion to the scroll. The proportion is offset
                // divided by the scrollable length (range minus extent), and it is scaled to the
                // parent width minus the indicator width. Example: range 2000, extent 1000 and
                // offset 500 give 0.5; with a parent of 300 and an indicator of 60, the indicator
                // moves 120 px.
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                int offset = recyclerView.computeHorizontalScrollOffset();
                float maxEndX = range - extent;
                float proportion = offset / maxEndX;
                int layoutWidth = parentLayout.getWidth();
                int indicatorViewWidth = indicator.getWidth();
                int scrollableDistance = layoutWidth - indicatorViewWidth;
                indicator.setTranslationX(scrollableDistance * proportion);
            }
        });

        picAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the order in initpicData, so reordering that list changes which
                // screen each tile opens. Positions 1 and 2 open the same screen with type 0 or 1,
                // and 5 and 6 do the same with type 2 or 1.
                if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ISkipActivityUtil.startIntent(getActivity(), EatHomeActivity.class, bundle);
                } else if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ISkipActivityUtil.startIntent(getActivity(), EatHomeActivity.class, bundle);
                } else if (position == 3) {
                    ISkipActivityUtil.startIntent(getActivity(), ZhiShiLabelActvity.class);

                }else if (position == 4) {
                    if (MyUtils.isLoginOrHaveExp()) {
                        ISkipActivityUtil.startIntent(getActivity(), BsuperActvity.class);
                    } else {
                        doLoginNew();
                    }
                }
                else if (position==8){
                    if (MyUtils.isLoginOrHaveExp()) {
                        ISkipActivityUtil.startIntent(getActivity(), BornCheckActivity.class);
                    } else {
                        doLoginNew();
                    }
                }
                else if (position == 5) {
                    Bundle b = new Bundle();
                    b.putInt("type", 2);//营养宝典
                    b.putString("title", "营养宝典");
                    ISkipActivityUtil.startIntent(getActivity(), ValueBookActvity.class, b);
                } else if (position == 6) {
                    Bundle b = new Bundle();
                    b.putInt("type", 1);//不适宝典
                    b.putString("title","不适宝典");
                    ISkipActivityUtil.startIntent(getActivity(), ValueBookActvity.class, b);

                } else if (position == 7) {

                    // Positions 7 and 9 open web pages only for logged-in users; otherwise the tap
                    // does nothing, unlike 0, 4 and 8, which start the login flow.
                    if (MyUtils.isLoginOrHaveExp()) {
                        Bundle b = new Bundle();
                        b.putString("title", "数胎动");
                        // The stored user number is appended to the base URL as a query parameter.
                        b.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/countFetalMovement?userNo="+ISpUtil.getString("user_no"));
                        ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class,b);
                    }
                } else if (position == 9) {
                    if (MyUtils.isLoginOrHaveExp()) {
                        Bundle bnd = new Bundle();
                        bnd.putString("title", "生男生女");
                        bnd.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/forecastBoyAndGirl");
                        ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class,bnd);
                    }
                }
                else if (position == 0) {
                    // Same rule as the cv2 tap: it needs a loaded inspection index, otherwise it
                    // reloads. It passes both the index and the id.
                    if (MyUtils.isLoginOrHaveExp()) {
                        if (inspectIndex != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("insIndex", inspectIndex);
                            bundle.putInt("insId", inspectId);
                            ISkipActivityUtil.startIntent(getActivity(), ReportListActvity.class, bundle);
                        } else {
                            presenter.loadHomeInspect();
                        }
                    }
                    else {
                        doLoginNew();
                    }
                }
            }
        });
    }


    private void initpicData() {
        // Cleared first so that calling this again does not duplicate tiles; the ten entries are
        // positions 0 to 9 as handled by the click listener.
        picBeans.clear();
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_preg_file, "产检档案"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_can_eat1, "能不能吃"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_can_do2, "能不能做"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_zhishiku3, "知识库"));

        picBeans.add(new PicBean(R.mipmap.icon_yyutil_b4, "B超单解读"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_yinyang5, "营养宝典"));

        picBeans.add(new PicBean(R.mipmap.icon_yyutil_bushi6, "不适宝典"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_taidong7, "数胎动"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_daichan8, "待产清单"));
        picBeans.add(new PicBean(R.mipmap.icon_yyutil_bath_9, "生男生女"));
    }


    /**
     * Builds one pager page per entry: earlier entries (reversed in place inside the result
     * object), then today, then later entries, and leaves indexT at today's page index.
     */
    private void initViewPage2(MainMsgBean mainMsgBean) {
        cons1.setVisibility(View.VISIBLE);
       indexT=0;
        // Old pages are removed before the new adapter is set, so a reload does not leave previous
        // views in the pager.
        viewPager.removeAllViews();
        final List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        sameBeans=new ArrayList<>();
        if(mainMsgBean.getMainWiki().getPreList()!=null) {
            // Reverses the result's own list in place, so earlier entries are added in the reverse
            // of the order the server sent.
            Collections.reverse(mainMsgBean.getMainWiki().getPreList());
            for (MainMsgBean.MainWikiBean.PreListBean preListBean : mainMsgBean.getMainWiki().getPreList()) {
                SameBean sameBean = new SameBean();
                sameBean.setDays(preListBean.getMateEndDays());
                // lotPos picks the animation file for each 28-day block, and endDay counts down
                // from 280. Example: 100 days gives 99 / 28 = 3, so t3.json, and 280 - 100 + 1 =
                // 181.
                sameBean.setLotPos((preListBean.getMateEndDays() - 1) / 28);
                sameBean.setEndDay(""+(280 - preListBean.getMateEndDays() + 1));
                // Titles must match exactly and unmatched titles are ignored. A repeated title
                // overwrites the earlier text, and both mother-change titles write txt4, so the
                // later one wins.
                for(MainMsgBean.MainWikiBean.PreListBean.WikiBaseListBeanX wikiBaseListBeanX:preListBean.getWikiBaseList()){
                    if(wikiBaseListBeanX.getTitle().equals("宝宝身高")){
                        sameBean.setTxt1("胎长:" + wikiBaseListBeanX.getContent());
                    }else if (wikiBaseListBeanX.getTitle().equals("宝宝体重")){
                        sameBean.setTxt2("体重:" + wikiBaseListBeanX.getContent());
                    }
                    else if (wikiBaseListBeanX.getTitle().equals("宝宝变化")){
                        sameBean.setTxt3(wikiBaseListBeanX.getContent());
                    }
                    else if (wikiBaseListBeanX.getTitle().equals("孕妈变化")){
                        sameBean.setTxt4("孕妈变化: "+wikiBaseListBeanX.getContent());
                    }
                    else if (wikiBaseListBeanX.getTitle().equals("妈妈变化")){
                        sameBean.setTxt4("妈妈变化: "+wikiBaseListBeanX.getContent());
                    }
                }
                // Counts the earlier pages, which makes indexT today's page index once the loop
                // ends.
                indexT++;
                sameBeans.add(sameBean);
            }
        }
        // Stored for onPageSelected, which turns page positions into day counts relative to this
        // value.
        mateEndDays=mainMsgBean.getMainWiki().getMateEndDays();
        SameBean todayBean=new SameBean();
        todayBean.setDays(mainMsgBean.getMainWiki().getMateEndDays());
        pagetoday=mainMsgBean.getMainWiki().getMateEndDays();
        todayBean.setLotPos((mainMsgBean.getMainWiki().getMateEndDays()-1)/28);
        todayBean.setEndDay(""+(280 - mainMsgBean.getMainWiki().getMateEndDays() + 1));

        for(MainMsgBean.MainWikiBean.WikiBaseListBeanXX wikiBaseListBean:mainMsgBean.getMainWiki().getWikiBaseList()){
            if(wikiBaseListBean.getTitle().equals("宝宝身高")){
                todayBean.setTxt1("胎长:" + wikiBaseListBean.getContent());
            }else if (wikiBaseListBean.getTitle().equals("宝宝体重")){
                todayBean.setTxt2("体重:" + wikiBaseListBean.getContent());
            }
            else if (wikiBaseListBean.getTitle().equals("宝宝变化")){
                todayBean.setTxt3(wikiBaseListBean.getContent());
            }
            else if (wikiBaseListBean.getTitle().equals("孕妈变化")){
                todayBean.setTxt4("孕妈变化: "+wikiBaseListBean.getContent());
            }
            else if (wikiBaseListBean.getTitle().equals("妈妈变化")){
                todayBean.setTxt4("妈妈变化: "+wikiBaseListBean.getContent());
            }
        }

        // The main entry's own title and content are applied after its list, so they override a
        // list item with the same title.
        if(mainMsgBean.getMainWiki().getTitle().equals("宝宝身高")){
            todayBean.setTxt1("胎长:" + mainMsgBean.getMainWiki().getContent());
        }else if (mainMsgBean.getMainWiki().getTitle().equals("宝宝体重")){
            todayBean.setTxt2("体重:" + mainMsgBean.getMainWiki().getContent());
        }
        else if (mainMsgBean.getMainWiki().getTitle().equals("宝宝变化")){
            todayBean.setTxt3(mainMsgBean.getMainWiki().getContent());
        }
        else if (mainMsgBean.getMainWiki().getTitle().equals("孕妈变化")){
            todayBean.setTxt4("孕妈变化: "+mainMsgBean.getMainWiki().getContent());
        }
        else if (mainMsgBean.getMainWiki().getTitle().equals("妈妈变化")){
            todayBean.setTxt4("妈妈变化: "+mainMsgBean.getMainWiki().getContent());
        }

        sameBeans.add(todayBean);

        // Later entries follow today's page and do not change indexT.
        if(mainMsgBean.getMainWiki().getAfterList()!=null) {
            for (MainMsgBean.MainWikiBean.AfterListBean afterListBean : mainMsgBean.getMainWiki().getAfterList()) {
                SameBean afterBean = new SameBean();
                afterBean.setEndDay(""+(280 - afterListBean.getMateEndDays() + 1));
                afterBean.setDays(afterListBean.getMateEndDays());
                afterBean.setLotPos((afterListBean.getMateEndDays()-1)/28);
                for(MainMsgBean.MainWikiBean.AfterListBean.WikiBaseListBean wikiBaseListBean:afterListBean.getWikiBaseList()){
                    if(wikiBaseListBean.getTitle().equals("宝宝身高")){
                        afterBean.setTxt1("胎长:" + wikiBaseListBean.getContent());
                    }else if (wikiBaseListBean.getTitle().equals("宝宝体重")){
                        afterBean.setTxt2("体重:" + wikiBaseListBean.getContent());
                    }
                    else if (wikiBaseListBean.getTitle().equals("宝宝变化")){
                        afterBean.setTxt3(wikiBaseListBean.getContent());
                    }
                    else if (wikiBaseListBean.getTitle().equals("孕妈变化")){
                        afterBean.setTxt4("孕妈变化: "+wikiBaseListBean.getContent());
                    }
                    else if (wikiBaseListBean.getTitle().equals("妈妈变化")){
                        afterBean.setTxt4("妈妈变化: "+wikiBaseListBean.getContent());
                    }
                }
                sameBeans.add(afterBean);
            }
        }
        //所有添加进LIstview pageview
        for(SameBean pageBean:sameBeans) {
            View pageView = inflater.inflate(R.layout.item_home_viewpage, null);
            TextView dayT=pageView.findViewById(R.id.title1);
            TextView t1 = pageView.findViewById(R.id.baby_long);
            TextView t2 = pageView.findViewById(R.id.baby_weight);
            TextView t3 = pageView.findViewById(R.id.main_msg);
            TextView t4 = pageView.findViewById(R.id.mom_msg);

            LottieAnimationView animationView = pageView.findViewById(R.id.animationView);
            animationView.setAnimation("t" + pageBean.getLotPos() + ".json");
            dayT.setText(pageBean.getEndDay());
            t1.setText(pageBean.getTxt1());
            t2.setText(pageBean.getTxt2());
            t3.setText(pageBean.getTxt3());
            t4.setText(pageBean.getTxt4());

            TextView expday=pageView.findViewById(R.id.expday);
            // The due-date line is hidden when the stored value equals the empty string; otherwise
            // it is shown on every page.
            if(ISpUtil.getString("user_yutime").equals("")){
                expday.setVisibility(View.GONE);
            }else {
                expday.setText("预产期: "+ISpUtil.getString("user_yutime"));
            }
            viewList.add(pageView);
        }

        // Adapter over the prebuilt views; isViewFromObject compares identity because
        // instantiateItem returns the view itself.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            // Removes the view from the pager but keeps it in viewList, so instantiateItem can
            // attach the same view again.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
               // Listeners are attached each time the page is instantiated and read sameBeans by
               // the captured position. Both text taps open the detail screen for that page's day,
               // with id 6 for the baby text and 7 for the mother text.
               TextView t1= viewList.get(position).findViewById(R.id.main_msg);
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("id", 6);
                        b.putInt("day",sameBeans.get(position).getDays());
                        b.putInt("today",pagetoday);
                        ISkipActivityUtil.startIntent(getActivity(), BabyChangeActvity.class, b);
                    }
                });
                TextView t2= viewList.get(position).findViewById(R.id.mom_msg);
                t2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("id", 7);
                        b.putInt("today",pagetoday);
                        b.putInt("day",sameBeans.get(position).getDays());
                        ISkipActivityUtil.startIntent(getActivity(), BabyChangeActvity.class, b);
                    }
                });

                //左
                ImageView left=viewList.get(position).findViewById(R.id.goleft);
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ViewPager clamps the item to its range, so tapping left on the first
                        // page or right on the last page stays put.
                        viewPager.setCurrentItem(position-1);
                    }
                });
                //右
                ImageView right=viewList.get(position).findViewById(R.id.goright);
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position+1);
                    }
                });

                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Opens on today's page. When today is page 0 the current item does not change, so
        // onPageSelected is called directly to fill the day labels.
        viewPager.setCurrentItem(indexT);
        if (indexT == 0) {
            onPageSelected(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page position p stands for day baseDay + p, where baseDay is today's count minus indexT,
        // and its date is now shifted by p - indexT days. Example: with mateEndDays 100 and indexT
        // 3, position 3 gives 100 days (week 14 plus 2 days) with today's date, and position 2
        // gives 99 (week 14 plus 1).
        int baseDay=mateEndDays-indexT;
        int offset=position;
        long fistMills=System.currentTimeMillis()+(0-indexT)*86400000L;

         center1.setText("孕"+(baseDay+offset)/7+"周+"+(baseDay+offset)%7+"天");
         center2.setText("("+ TimeUtils.LongToMonthDay(fistMills+offset*86400000L)+")");

         left2.setText("孕"+(baseDay+offset-1)/7+"周+"+(baseDay+offset-1)%7+"天");
         left1.setText("("+ TimeUtils.LongToMonthDay(fistMills+(offset-1)*86400000L)+")");
         right2.setText("孕"+(baseDay+offset+1)/7+"周+"+(baseDay+offset+1)%7+"天");
         right1.setText("("+ TimeUtils.LongToMonthDay(fistMills+(offset+1)*86400000L)+")");

        // The first page has no earlier neighbour to label.
        if (position == 0) {
             left1.setText("");
             left2.setText("");
        }
        // last page has no following day
        if (viewPager.getAdapter() != null && position == viewPager.getAdapter().getCount() - 1) {
            right2.setText("");
            right1.setText("");
        }

        // The back-to-today mark shows only when away from today's page.
        if (position != indexT) {
            rightMark.setVisibility(View.VISIBLE);
        } else {
            rightMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showloadLatestAppVersionSuccess(VersionBean versionBean) {
        // Updates only when the installed version code is lower than the server number; an equal
        // or higher code does nothing.
        if (PackageUtils.getVersionCode(getActivity()) < versionBean.getVersionNo()) {
            askStorePermission(versionBean);
        }
    }

    private void askStorePermission(VersionBean versionBean) {
        // The download starts only if storage permission is granted; a refusal drops the update
        // without any message.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        update(versionBean);
                    }
                });
    }

    private void update(VersionBean versionBean) {
        useApkDownLoadFunction(versionBean);
    }


    private void useApkDownLoadFunction(VersionBean versionBean) {
        // downloadOnly downloads directly from the URL in the version data, with no separate check
        // request, and shows the custom dialogs built below.
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(versionBean.getUrl())
                );
        builder.setForceRedownload(false)
                .setShowNotification(false)
                .setNotificationBuilder(createCustomNotification(versionBean))
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog(versionBean))
                .setCustomVersionDialogListener(createCustomDialogOne(versionBean))
                .executeMission(getActivity());
    }

    /**
     * Builds the version prompt. With forceFlag 1, back and outside taps do not dismiss it and its
     * cancel button is hidden; any other value allows all three. The progress bar stays hidden
     * until the download starts.
     */
    private CustomVersionDialogListener createCustomDialogOne(VersionBean version) {
        return (context, versionBundle) -> {
            baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView title=baseDialog.findViewById(R.id.tv_title);
            title.setText(version.getUpdateTip());
            TextView textView=(TextView) baseDialog.findViewById(R.id.tv_msg);
            textView.setText(version.getUpdateLog());
            progressbar=baseDialog.findViewById(R.id.progress);
            progressbar.setVisibility(View.GONE);
            baseDialog.setCanceledOnTouchOutside(version.getForceFlag()==1?false:true);
            baseDialog.setCancelable(version.getForceFlag()==1?false:true);
            Button bt= baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            bt.setVisibility(version.getForceFlag()==1?View.GONE:View.VISIBLE);
            return baseDialog;

        };
    }


    private CustomDownloadingDialogListener createCustomDownloadingDialog(VersionBean versionBean) {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The downloading dialog hides both buttons, shows the progress area, and takes
                // the same cancel rule from forceFlag.
                baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                TextView title=baseDialog.findViewById(R.id.tv_title);
                title.setText(versionBean.getUpdateTip());
                TextView textView=(TextView) baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBean.getUpdateLog());
                progressbar=baseDialog.findViewById(R.id.progress);
                progressbar.setVisibility(View.VISIBLE);
                baseDialog.setCanceledOnTouchOutside(versionBean.getForceFlag()==1?false:true);
                baseDialog.setCancelable(versionBean.getForceFlag()==1?false:true);
                Button bt= baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                Button bt1= baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                RelativeLayout lay_pro=baseDialog.findViewById(R.id.lay_pro);
                lay_pro.setVisibility(View.VISIBLE);
                bt.setVisibility(View.GONE);
                bt1.setVisibility(View.GONE);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // The bar is looked up on the dialog passed in, but the percentage text is looked
                // up on the baseDialog field, which holds the last dialog either listener built.
                progressbar = dialog.findViewById(R.id.progress);
                progressbar.setProgress(progress);
                TextView tv_progress=baseDialog.findViewById(R.id.tv_progress);
                tv_progress.setText(progress+"%");

            }
        };
    }

    private NotificationBuilder createCustomNotification(VersionBean versionBean) {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("安心妈妈拼命下载中...")
                .setContentTitle("安心妈妈")
                .setContentText(versionBean.getUpdateTip());

    }

    @Override
    public void showoadLatestAppVersionFailed(String errorMessage) {

    }

    @Override
    public void showWeiMaiSuccess(String url) {

        // Opens the URL from the presenter in the web screen, titled with the wmTitle stored by
        // the button tap.
        Bundle b = new Bundle();
        b.putString("url", url);
        System.out.println(url+"3333");
        b.putString("title", wmTitle);
        ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class, b);
    }

    @Override
    public void showWeiMaiFailed(String code,String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showPraviteMsg() {
        // With no stored consent flag the agreement dialog is shown; with a flag, permissions are
        // asked at once.
        if (ISpUtil.getString("have_pravite").equals("")) {
            ShowPraviteDialog();
        } else {
            askPermission();
        }
    }

    /**
     * Shows a consent dialog that an outside tap cannot dismiss: yes stores the flag and asks
     * permissions, no finishes the host activity.
     */
    private void ShowPraviteDialog() {
        if (praviteDialog != null)
            praviteDialog.cancel();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.yes:
                        ISpUtil.setString("have_pravite", "yes");
                        askPermission();
                        break;
                    case R.id.no:

                        getActivity().finish();

                        break;
                }
            }
        };
        praviteDialog = new CusDialog(getActivity());
        praviteDialog.setLayoutId(R.layout.dialog_xieyi)
                .setOnClickListener(R.id.no, click)
                .setOnClickListener(R.id.yes, click)
                .setCanCanceloutSide(false)
                .show();
        String str = getActivity().getResources().getText(R.string.xie).toString();
        TextView xieyi = praviteDialog.getText(R.id.msg);
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6EA8FF"));
        // Both link ranges are counted from the end of the string resource: [len-5, len-1) and
        // [len-10, len-6), four characters each. Example: a length of 40 gives 35 to 39 and 30 to
        // 34. The text must be at least 10 characters long, or setSpan throws for a negative
        // start.
        ss.setSpan(foregroundColorSpan, str.length() - 5, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EA8FF")), str.length() - 10, str.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle b = new Bundle();
                b.putString("title", "隐私政策");
                b.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/privacyPolicy");
                ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class,b);
            }
        };
        // The later range opens the privacy policy page and the earlier one the user agreement
        // page.
        ss.setSpan(clickableSpan1, str.length() - 5, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle b = new Bundle();
                b.putString("title", "用户协议");
                b.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userAgreement");
                ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class,b);
            }
        };
        ss.setSpan(clickableSpan2, str.length() - 10, str.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi.setText(ss);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the text is coloured
        // but not clickable.
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
