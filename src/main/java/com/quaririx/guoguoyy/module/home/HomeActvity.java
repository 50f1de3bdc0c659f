/*
 * Runs the home screen. On start and on each pull-to-refresh it asks HomePresenter for the home
 * data, and showHomeMsgSuccess fills each section only from the parts of the response that are
 * present: the day pager with mom or baby pages, the daily wiki list, the checkup card, the family
 * dynamics, the message cards, the latest measurements and the file-building prompt. EventBus
 * events posted elsewhere mostly call resetPara and then trigger another refresh, and LogoutEvent
 * closes the screen. Many entry points test MyUtils.isMom and MyUtils.isVip and show the
 * become-VIP dialog to mom accounts without VIP. Fields such as inspectIndex, inspectId,
 * isBuildFile, checkIntentPos and delMsgPos carry state from the callbacks to later clicks.
 */
package com.quaririx.guoguoyy.module.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.update.UpdateUtil;
import com.quaririx.guoguoyy.events.BecomeVipEvent;
import com.quaririx.guoguoyy.events.BuildUserfileEvent;
import com.quaririx.guoguoyy.events.ChangeHomeDataEvents;
import com.quaririx.guoguoyy.events.ChangeMyFamNameEvent;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.events.UserExpectChangeEvent;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPresultActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPstartActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.check.bloodSugar.actvity.BSstartActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrReultActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrstartActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPinputActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPresultActvity;
import com.quaririx.guoguoyy.module.check.weight.WGresultActvity;
import com.quaririx.guoguoyy.module.check.weight.WGstartActvity;
import com.quaririx.guoguoyy.module.fun.report.ReportActvity;
import com.quaririx.guoguoyy.module.fun.search.SearchActvity;
import com.quaririx.guoguoyy.module.home.adpter.CheckListAdpter;
import com.quaririx.guoguoyy.module.home.adpter.MsgAdpter;
import com.quaririx.guoguoyy.module.home.bean.CheckListBean;
import com.quaririx.guoguoyy.module.home.bean.CheckListMutiEntity;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.home.bean.MsgMultiEntity;
import com.quaririx.guoguoyy.module.home.bean.SetMsgAlreadyBean;
import com.quaririx.guoguoyy.module.home.bean.TodayWikiBean;
import com.quaririx.guoguoyy.module.home.presenter.HomePresenter;
import com.quaririx.guoguoyy.module.home.view.IHomeView;
import com.quaririx.guoguoyy.module.tab.friends_tab.FriendsActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamListActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.MomDynamicActvity;
import com.quaririx.guoguoyy.module.tab.home_tab.adpter.PicAdpter;
import com.quaririx.guoguoyy.module.tab.home_tab.adpter.TodayWikiAdpter;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.PicBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.SameBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;
import com.quaririx.guoguoyy.module.user.borncheck.BornCheckActivity;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.vip.VipBeforeActvity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.EatHomeActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.BuildUserFileActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.UploadAllActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.UploadPRFirActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.BabyChangeActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.BsuperActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregCheckListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ValueBookActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ZhiShiLabelActvity;
import com.quaririx.guoguoyy.util.BleUtil;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.PackageUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.WrapContentHeightViewPager;
import com.quaririx.guoguoyy.view.addPopmenu.PopMenu;
import com.quaririx.guoguoyy.view.addPopmenu.PopMenuItem;
import com.quaririx.guoguoyy.view.addPopmenu.PopMenuItemListener;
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
 * One instance acts as the presenter's IHomeView, the pager's page listener, the refresh layout's
 * listener and BleUtil's permission listener, so all four kinds of callback land here and share
 * the fields below.
 */
public class HomeActvity extends XBaseActivity<HomePresenter> implements IHomeView,
        ViewPager.OnPageChangeListener, OnRefreshListener, BleUtil.checkPermissionsOkListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScroll;
    @BindView(R.id.right_mark)
    TextView rightMark;

    @BindView(R.id.indicator)
    View indicator;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.img_huan)
    ImageView imgHuan;
    @BindView(R.id.huan)
    Button huanBtn;
    @BindView(R.id.recy_day)
    RecyclerView recyDay;
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;

    @BindView(R.id.recy_check)
    RecyclerView recyCheck;
    @BindView(R.id.momlin1)
    LinearLayout momlin1;
    @BindView(R.id.gp_check1)
    Group gpCheck1;
    @BindView(R.id.gp_check2)
    Group gpCheck2;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.card1)
    ConstraintLayout card1;
    @BindView(R.id.card2)
    ConstraintLayout card2;
    @BindView(R.id.card5)
    ConstraintLayout card5;
    @BindView(R.id.mom_t1)
    TextView momT1;
    @BindView(R.id.mom_c1)
    TextView momC1;
    @BindView(R.id.momlin2)
    LinearLayout momlin2;
    @BindView(R.id.mom_t2)
    TextView momT2;
    @BindView(R.id.mom_c2)
    TextView momC2;
    @BindView(R.id.check_msg)
    AppCompatTextView checkMsg;
    @BindView(R.id.gp_is_build)
    Group gpIsBuild;
    @BindView(R.id.preg_name)
    TextView pregName;
    @BindView(R.id.preg_msg)
    TextView pregMsg;
    @BindView(R.id.preg_day)
    TextView pregDay;
    @BindView(R.id.toVip)
    ImageView toVip;
    @BindView(R.id.viewpage)
    WrapContentHeightViewPager viewpage;
    @BindView(R.id.right_mark_trans)
    TextView rightMarkTrans;
    @BindView(R.id.action)
    FloatingActionButton action;
    @BindView(R.id.util_recy)
    RecyclerView utilRecy;
    @BindView(R.id.family_num)
    TextView familyNum;

    /**
     * Built once in initUi through initActionPop. The click handlers still null-check it, and
     * checkPerMissionOk hides it after a measurement start screen is opened.
     */
    private PopMenu mPopMenu;//浮动按钮菜单

    /**
     * The latest response passed to showHomeMsgSuccess, stored even when it is null. setViewPage
     * reads its main user message for the constellation texts on baby pages.
     */
    private HomeMsgBean homeMsgBean;
    /** The last response that had a main wiki: the pages shown, which transRole() rebuilds. */
    private HomeMsgBean wikiMsgBean;

    /**
     * Taken from the main user message of the latest response and sent as compareDate when a pager
     * page's more link is tapped. It is null until such a response arrives.
     */
    private String pregnancyDate;

    /**
     * Has three states, read by the upload and file-management menu items. Null, before any
     * response with a main user message, makes them show a retry toast. True means a file exists
     * or the response had no file record. False means the file still has to be built, and they
     * open BuildUserFileActvity. resetPara sets it to false.
     */
    private Boolean isBuildFile;

    /**
     * Kept so that showVipDialog can cancel the previous dialog before it creates a new one.
     * Repeated locked taps then do not stack dialogs from this method.
     */
    private CusDialog vipDialog;

    /**
     * Id of the user's file. It is set only when setIsBuildFile sees a created file and is sent as
     * id to the upload screens. Otherwise it keeps its previous value, 0 at first.
     */
    private int buildFileId;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_home;
    }

    @Override
    protected void initView() {
        // initUi binds every adapter to the field lists that later callbacks refill in place.
        // EventBus registration here pairs with the unregister in onDestroy. The BleUtil listener
        // must be in place before any measurement click calls checkBLE, or checkPerMissionOk would
        // not be reached.
        setBarIsLight(true);
        initUi();
        EventBus.getDefault().register(this);
        bleUtil = new BleUtil(this);
        bleUtil.setcheckPerMissionListener(this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which requests the home data.
        // User info and the latest app version are requested right after it.
        refreshLayout.autoRefresh();
        presenter.getUserMsg();
        presenter.loadLatestAppVersion("1");
    }

    /**
     * Tells checkPerMissionOk which screen to open: 1 opens WGstartActvity, 2 FhrstartActvity, 4
     * BPstartActvity and 5 BSstartActvity. The TPinputActvity paths never set it. The field keeps
     * its last value, so every path that calls checkBLE sets it first.
     */
    private int checkIntentPos;
    private BleUtil bleUtil;
    RxPermissions rxPermissions;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the home data is reloaded here. showHomeMsgSuccess and showHomeMsgFailed both
        // finish the refresh that this starts.
        presenter.getHomeMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent noticeEvent) {
        // Closes the home screen, and onDestroy then unregisters it from EventBus.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(ChangeMyFamNameEvent event) {
        // Only user info is requested again. showUserMsgSuccess has an empty body, so nothing on
        // this screen changes from that response.
        presenter.getUserMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(ChangeHomeDataEvents noticeEvent) {
        // The refresh events below share one pattern. resetPara first clears per-response state
        // such as the mom or baby mode, inspectIndex and isBuildFile, so none of it carries into
        // the reloaded page. autoRefresh then reloads.
        resetPara();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UploadSuccessEvent noticeEvent) {
        resetPara();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UserMsgChangeEvent noticeEvent) {
        // Also reloads the avatar from the stored photo URL before the reset, because the user's
        // profile may have changed with this event.
        setHead();
        resetPara();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(BecomeVipEvent noticeEvent) {
        resetPara();
        refreshLayout.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UserExpectChangeEvent noticeEvent) {
        resetPara();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(BuildUserfileEvent noticeEvent) {
        resetPara();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CheckEndEvent noticeEvent) {
        resetPara();
        refreshLayout.autoRefresh();
    }


    private void resetPara() {
        // Puts the screen back to its no-data state. The pager returns to mom pages with the
        // matching switch label, today's index goes to 0 and inspectIndex to empty, so more5 shows
        // a refresh toast. inspectId goes to -1, so card5 ignores taps. Dynamics and the family
        // badge are hidden, checkup texts return to placeholders and the VIP image is recomputed.
        // List contents and pager pages are not cleared; the next successful response replaces
        // them.
        vpType = 0;
        rightMarkTrans.setText("切换宝宝");
        indexT = 0;
        inspectIndex = "";
        inspectId = -1;
        momlin1.setVisibility(View.GONE);
        momlin2.setVisibility(View.GONE);
        rightMark.setVisibility(View.GONE);
        rightMarkTrans.setVisibility(View.GONE);
        momC1.setText("--");
        momC2.setText("--");
        familyNum.setVisibility(View.GONE);
        gpIsBuild.setVisibility(View.GONE);
        isShowVipImg();
        pregName.setText("暂无产检信息");
        pregMsg.setText("暂无产检项目");
        pregDay.setText("无信息");
        isBuildFile = false;
    }

    private void isShowVipImg() {
        // The VIP entry image shows only for non-VIP users. It is recomputed on every reset, so it
        // follows a BecomeVipEvent once the refresh runs.
        if (MyUtils.isVip()) {
            toVip.setVisibility(View.GONE);
        } else {
            toVip.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent noticeEvent) {
        // Unlike the other refresh events this one skips resetPara, so mode, checkup and file
        // state stay until the new response overwrites them.
        refreshLayout.autoRefresh();
    }

    private void initUi() {
        // Adapters are created here over field lists that the callbacks later clear and refill
        // before calling notifyDataSetChanged. Those list fields are never reassigned, which keeps
        // each adapter and its list pointing at the same objects.
        setHead();
        isShowVipImg();
        momlin1.setVisibility(View.GONE);
        momlin2.setVisibility(View.GONE);
        rightMark.setVisibility(View.GONE);
        rightMarkTrans.setVisibility(View.GONE);
        ISpUtil.getString("user_photo_url");
        refreshLayout.setOnRefreshListener(this);
        viewpage.addOnPageChangeListener(this);
        initTodayWiki();
        initMsgRecy();
        initCheckList();
        initYyUtils();
        initActionPop();
    }

    private void setHead() {
        // Loads the URL saved under user_photo_url, passed through MyUtils.forMartImgUrl, at 200
        // by 200 pixels, center-cropped with 36dp rounded corners. The default head icon shows
        // while loading and on error.
        Glide.with(this).load(MyUtils.forMartImgUrl(ISpUtil.getString("user_photo_url"))).override(200, 200).error(R.mipmap.icon_head).placeholder(R.mipmap.icon_head).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(this, 36))).into(head);

    }

    private TodayWikiAdpter todayWikiAdpter;
    /**
     * Backing list of the daily wiki adapter. setTodayWiki and showTodayMsgSuccess clear and
     * refill it, and click positions index straight into it.
     */
    private List<HomeMsgBean.DayWikiListBean> tLists = new ArrayList<>();

    private void initTodayWiki() {

        // Nested scrolling is turned off so this list moves with the surrounding NestedScrollView
        // rather than scrolling on its own; the two other vertical lists do the same.
        recyDay.setNestedScrollingEnabled(false);
        recyDay.setLayoutManager(new LinearLayoutManager(this));
        todayWikiAdpter = new TodayWikiAdpter(R.layout.item_home_todaywiki, tLists);
        recyDay.setAdapter(todayWikiAdpter);
        todayWikiAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Builds the article URL from the API base. For example, id 15 gives base plus
                // wxh5/getUrlContent.html?id=15. Title and icon URL are passed along with
                // shareState true.
                String url = XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?";
                url += "id" + "=" + tLists.get(position).getId();
                bundle.putString("url", url);
                bundle.putString("title", tLists.get(position).getTitle());
                bundle.putString("picUrl", tLists.get(position).getTitleIconUrl());
                bundle.putBoolean("shareState", true);
                // Mom accounts need VIP to open the article, while other accounts open it
                // directly. The same gate appears in most click handlers below.
                if (MyUtils.isMom()) {
                    if (MyUtils.isVip()) {
                        ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                    } else {
                        showVipDialog();
                    }
                } else {
                    ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                }

            }
        });
    }

    private MsgAdpter msgAdpter;
    /**
     * Cards wrapped one to one from the response's card pagination list. Adapter positions index
     * it directly, and delMsgPos refers to it.
     */
    private List<MsgMultiEntity> msgMultiEntities = new ArrayList<>();

    private void initMsgRecy() {
        recyMsg.setNestedScrollingEnabled(false);
        recyMsg.setLayoutManager(new LinearLayoutManager(this));
        msgAdpter = new MsgAdpter(msgMultiEntities);
        recyMsg.setAdapter(msgAdpter);
        // Registers the delete button so that taps on it reach the child click listener instead of
        // the item click listener.
        msgAdpter.addChildClickViewIds(R.id.del);
        msgAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // relateType chooses the target. Types 2, 3 and 5 also mark the card read through
                // clickAnDelMsg, and showSetMsgAlreadySuccess then removes the card. Types 8 and 9
                // only navigate and keep the card. Any other type does nothing.
                HomeMsgBean.CardPaginationBean.ListBean entity = msgMultiEntities.get(position).getListBean();
                int type = entity.getRelateType();
                switch (type) {
                    case 2:
                        Bundle b = new Bundle();
                        try {
                            // relateId is a string. If it is not a number the toast shows and no
                            // detail screen opens, but the card is still marked read below.
                            b.putInt("id", Integer.parseInt(entity.getRelateId()));
                            ISkipActivityUtil.startIntent(HomeActvity.this, PregDtiActvity.class, b);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("没有查询到该消息");
                        }
                        delMsgPos = position;
                        clickAnDelMsg(entity.getId());
                        break;
                    case 3:
                        ISkipActivityUtil.startIntent(HomeActvity.this, FriendsActvity.class);
                        delMsgPos = position;
                        clickAnDelMsg(entity.getId());
                        break;
                    case 5:
                        ISkipActivityUtil.startIntent(HomeActvity.this, ReportActvity.class);
                        delMsgPos = position;
                        clickAnDelMsg(entity.getId());
                        break;
                    case 8:
                        Bundle bundle = new Bundle();
                        // creatFam true goes to MeActvity. A type 8 card is not marked read on
                        // tap; only its delete button removes it.
                        bundle.putBoolean("creatFam", true);
                        ISkipActivityUtil.startIntent(HomeActvity.this, MeActvity.class, bundle);
                        break;
                    case 9:
                        goWeb("VIP权益", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userVip/userVipFuncition");
                        break;
                }
            }
        });
        msgAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
                // The delete button marks one card read. relateType 8 is sent along, and every
                // other type sends null, the same as clickAnDelMsg.
                if (view.getId() == R.id.del) {
                    delMsgPos = position;
                    Integer relateType = null;
                    if (msgMultiEntities.get(position).getListBean().getRelateType() == 8) {
                        relateType = 8;
                    }
                    if (alList == null) {
                        alList = new ArrayList<>();
                    }
                    alList.clear();
                    alList.add(msgMultiEntities.get(position).getListBean().getId());
                    clearDisposable();
                    presenter.setMsgAlready(new SetMsgAlreadyBean(alList, relateType));
                }
            }
        });
    }

    /**
     * Position of the card whose mark-read request was sent last. showSetMsgAlreadySuccess removes
     * the row at this position, and each new request overwrites it.
     */
    private int delMsgPos;
    /**
     * Request list reused for every mark-read call. It is cleared before each add, so it holds
     * exactly one message id per request.
     */
    private List<Integer> alList;

    private void clickAnDelMsg(int id) {
        // Sends the mark-read request for a card opened by a tap, always with a null relateType.
        // clearDisposable from the base class is called before each such request, here and in the
        // delete handler.
        if (alList == null) {
            alList = new ArrayList<>();
        }
        alList.clear();
        alList.add(id);
        clearDisposable();
        presenter.setMsgAlready(new SetMsgAlreadyBean(alList, null));
    }

    //检测
    private List<CheckListMutiEntity> checkListMutiEntities = new ArrayList<>();
    /**
     * Latest measurements in the fixed order bp, bs, fhr, wg, tp, as built by initMeasureList.
     * Click positions read it directly, and the visible list is built from it in the same order.
     * It is null until the first response with measurement data.
     */
    private List<CheckListBean> checkListBeans;
    private CheckListAdpter checkListAdpter;

    private void initCheckList() {
        recyCheck.setNestedScrollingEnabled(false);
        recyCheck.setLayoutManager(new LinearLayoutManager(this));
        checkListAdpter = new CheckListAdpter(checkListMutiEntities);
        recyCheck.setAdapter(checkListAdpter);
        // Registers the again button so that it reaches the child click listener rather than
        // opening the result screen.
        checkListAdpter.addChildClickViewIds(R.id.again);
        checkListAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The measurement's objectId goes to the result screen under id, and the measure
                // code chooses which screen. An unknown code opens nothing.
                bundle.putString("id", checkListBeans.get(position).getObjectId());
                switch (checkListBeans.get(position).getMeasureTyp()) {
                    case "fhr":
                        ISkipActivityUtil.startIntent(HomeActvity.this, FhrReultActvity.class, bundle);
                        break;
                    case "tp":
                        ISkipActivityUtil.startIntent(HomeActvity.this, TPresultActvity.class, bundle);
                        break;
                    case "bs":
                        ISkipActivityUtil.startIntent(HomeActvity.this, BSresultActvity.class, bundle);
                        break;
                    case "wg":
                        ISkipActivityUtil.startIntent(HomeActvity.this, WGresultActvity.class, bundle);
                        break;
                    case "bp":
                        ISkipActivityUtil.startIntent(HomeActvity.this, BPresultActvity.class, bundle);
                        break;
                }
            }
        });
        checkListAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
                if (view.getId() == R.id.again) {
                    // Measuring again: tp goes straight to manual entry in TPinputActvity. Every
                    // other code stores its checkIntentPos and calls BleUtil.checkBLE, and the
                    // start screen opens later in checkPerMissionOk.
                    switch (checkListBeans.get(position).getMeasureTyp()) {
                        case "fhr":
                            checkIntentPos = 2;
                            bleUtil.checkBLE();
                            break;
                        case "tp":
                            ISkipActivityUtil.startIntent(HomeActvity.this, TPinputActvity.class);
                            break;
                        case "bs":
                            checkIntentPos = 5;
                            bleUtil.checkBLE();
                            break;
                        case "wg":
                            checkIntentPos = 1;
                            bleUtil.checkBLE();
                            break;
                        case "bp":
                            checkIntentPos = 4;
                            bleUtil.checkBLE();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Title for the page opened in showWeiMaiSuccess. The wm1 and wm2 clicks set it together with
     * their request.
     */
    private String wmTitle;

    @OnClick({R.id.go_build_file, R.id.wm1, R.id.wm2, R.id.day_more, R.id.more5, R.id.go_check1, R.id.go_check2, R.id.search_text, R.id.huan, R.id.card5, R.id.card1, R.id.action, R.id.dy_img})
    public void onViewClicked(View view) {
        // Mom accounts without VIP get the VIP dialog for every id bound here, including search
        // and the floating button. Every other account goes through the same switch. The two
        // switch bodies are copies, so a change to one case has to be made in both.
        if (MyUtils.isMom()) {
            if (MyUtils.isVip()) {
                switch (view.getId()) {
                    case R.id.action:
                        if (mPopMenu != null) {
                            mPopMenu.show();
                        }
                        break;
                    case R.id.wm1:
                        // getWeiMai gets 2 for wm1 and 1 for wm2. The URL it yields opens in
                        // showWeiMaiSuccess under the title stored here.
                        presenter.getWeiMai(2);
                        wmTitle = "图文咨询";
                        break;
                    case R.id.wm2:
                        presenter.getWeiMai(1);
                        wmTitle = "急速问诊";
                        break;
                    case R.id.go_build_file:
                        ISkipActivityUtil.startIntent(HomeActvity.this, BuildUserFileActvity.class);
                        break;
                    case R.id.go_check1:
                        ISkipActivityUtil.startIntent(HomeActvity.this, ProjectActvity.class);
                        break;
                    case R.id.go_check2:
                        ISkipActivityUtil.startIntent(HomeActvity.this, ProjectActvity.class);
                        break;
                    case R.id.card1:
                        ISkipActivityUtil.startIntent(this, MomDynamicActvity.class);
                        break;
                    case R.id.day_more:
                        ISkipActivityUtil.startIntent(this, ZhiShiLabelActvity.class);
                        break;
                    case R.id.more5:
                        // inspectIndex has three states. Null means the last checkup data had no
                        // index, so the list opens with index -1. Empty means no checkup data
                        // since the last reset, so the user is asked to refresh. Any other value
                        // opens the list at that index.
                        if (inspectIndex == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("index", "-1");
                            ISkipActivityUtil.startIntent(this, PregCheckListActvity.class, bundle);
                        } else if (inspectIndex.equals("")) {
                            ToastUtil.showToast("请下拉刷新后重试~");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("index", "" + inspectIndex);
                            ISkipActivityUtil.startIntent(this, PregCheckListActvity.class, bundle);
                        }

                        break;
                    case R.id.huan:
                        // The spinning icon and the disabled button block a second getTodayMsg
                        // call. showTodayMsgSuccess or showTodayMsgFailed clears the animation and
                        // enables the button again.
                        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                        imgHuan.startAnimation(rotateAnim);// 开始动画
                        presenter.getTodayMsg(10);
                        huanBtn.setEnabled(false);
                        break;
                    case R.id.search_text:
                        ISkipActivityUtil.startIntent(this, SearchActvity.class);
                        break;
                    case R.id.card5:
                        // inspectId stays -1 until setpregMsg stores a server id, so taps made
                        // before that, or after a reset, do nothing.
                        if (inspectId > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", inspectId);
                            bundle.putBoolean("shareState", true);
                            ISkipActivityUtil.startIntent(this, PregDtiActvity.class, bundle);
                        }
                        break;
                    case R.id.dy_img:
                        // Request code 88 is matched in onActivityResult, where an isClear result
                        // hides the family count badge.
                        ISkipActivityUtil.startIntentForResult(this, FriendsActvity.class, 88);
                        break;
                }
            } else {
                showVipDialog();
            }
        } else {
            switch (view.getId()) {
                case R.id.action:
                    if (mPopMenu != null) {
                        mPopMenu.show();
                    }
                    break;
                case R.id.wm1:
                    presenter.getWeiMai(2);
                    wmTitle = "图文咨询";
                    break;
                case R.id.wm2:
                    presenter.getWeiMai(1);
                    wmTitle = "急速问诊";
                    break;
                case R.id.go_build_file:
                    ISkipActivityUtil.startIntent(HomeActvity.this, BuildUserFileActvity.class);
                    break;
                case R.id.go_check1:
                    ISkipActivityUtil.startIntent(HomeActvity.this, ProjectActvity.class);
                    break;
                case R.id.go_check2:
                    ISkipActivityUtil.startIntent(HomeActvity.this, ProjectActvity.class);
                    break;
                case R.id.card1:
                    ISkipActivityUtil.startIntent(this, MomDynamicActvity.class);
                    break;
                case R.id.day_more:
                    ISkipActivityUtil.startIntent(this, ZhiShiLabelActvity.class);
                    break;
                case R.id.more5:
                    if (inspectIndex == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("index", "-1");
                        ISkipActivityUtil.startIntent(this, PregCheckListActvity.class, bundle);
                    } else if (inspectIndex.equals("")) {
                        ToastUtil.showToast("请下拉刷新后重试~");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("index", "" + inspectIndex);
                        ISkipActivityUtil.startIntent(this, PregCheckListActvity.class, bundle);
                    }

                    break;
                case R.id.huan:
                    Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                    imgHuan.startAnimation(rotateAnim);// 开始动画
                    presenter.getTodayMsg(10);
                    huanBtn.setEnabled(false);
                    break;
                case R.id.search_text:
                    ISkipActivityUtil.startIntent(this, SearchActvity.class);
                    break;
                case R.id.card5:
                    if (inspectId > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", inspectId);
                        bundle.putBoolean("shareState", true);
                        ISkipActivityUtil.startIntent(this, PregDtiActvity.class, bundle);
                    }
                    break;
                case R.id.dy_img:
                    ISkipActivityUtil.startIntentForResult(this, FriendsActvity.class, 88);
                    break;
            }
        }
    }

    /**
     * Opens the family list only if all three permissions are granted, since RxPermissions emits
     * one combined result for the request. A denial shows the app's permission explanation dialog
     * instead.
     */
    public void goFamily(View view) {
        //申请相机录制和读写文件权限
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(granted -> {
            if (granted) {
                ISkipActivityUtil.startIntent(this, FamListActvity.class);
            } else {
                MyUtils.showAskPermissionDialog("相机,麦克风和存储", this);
            }
        });

    }

    /**
     * Pager index of today's page. It equals the number of earlier-day pages added in setViewPage.
     * onPageSelected compares the selected page with it, and backToday jumps to it.
     */
    private int indexT = 0;
    private int mateEndDays = 0;

    @Override
    public void showHomeMsgSuccess(HomeMsgBean bean) {
        // The response is stored before the null check, so homeMsgBean can become null here. The
        // refresh is finished first. After that, each section is updated only when its part of the
        // response is present, so a missing part leaves that section as it was.
        homeMsgBean = bean;
        refreshLayout.finishRefresh(true);
        if (bean != null) {
            if (bean.getMainWiki() != null) {
                wikiMsgBean = bean;
                setViewPage(bean);
            }
            if (bean.getDayWikiList() != null) {
                setTodayWiki(bean);
            }
            if (bean.getInspectHomeVo() != null) {
                setpregMsg(bean);
            }
            if (bean.getMomDynamicList() != null) {
                setMomDynamic(bean);
            }
            if (bean.getCardPagination() != null) {
                setMsgList(bean);
            }
            if (bean.getHomeMeasure() != null) {
                initMeasureList(bean);
            }
            if (bean.getMainUserMsg() != null) {
                // saveUserMsg writes the preferences before setCardMsg asks MyUtils.isMom.
                // pregnancyDate is taken last, for later pager clicks.
                setIsBuildFile(bean);
                saveUserMsg(bean.getMainUserMsg());
                setCardMsg();
                pregnancyDate = bean.getMainUserMsg().getPregnancyDate();
            }
        }
    }

    private void setCardMsg() {
        // card2 and the floating action button appear only for mom accounts, so other accounts
        // cannot reach the measurement menu from this screen.
        if (MyUtils.isMom()) {
            card2.setVisibility(View.VISIBLE);
            action.setVisibility(View.VISIBLE);
        } else {
            card2.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        }
    }

    private void saveUserMsg(HomeMsgBean.MainUserMsgBean mainUserMsg) {
        // Both branches store the same user number. Only the user_is_mom_self flag differs: it is
        // true when the stored user_id equals the main user's id. The expected date is saved under
        // user_yutime in either case.
        if (ISpUtil.getInt("user_id") == mainUserMsg.getUserId()) {
            ISpUtil.setString("mom_user_no", mainUserMsg.getUserNo());
            ISpUtil.setBoolean("user_is_mom_self", true);
        } else {
            ISpUtil.setString("mom_user_no", mainUserMsg.getUserNo());
            ISpUtil.setBoolean("user_is_mom_self", false);
        }
        ISpUtil.setString("user_yutime", mainUserMsg.getExpectedDate());
    }

    @Override
    public void showHomeMsgFailed(String code, String errorMessage) {
        // Shows the server message and ends the refresh as failed. Every section keeps its
        // previous content.
        ToastUtil.showToast(errorMessage);
        refreshLayout.finishRefresh(false);
    }

    private void initMeasureList(HomeMsgBean msgBean) {
        // Rebuilds checkListBeans from up to five optional measurements, each tagged with the code
        // the click handlers switch on. Numbers become strings by concatenation with an empty
        // string.
        if (checkListBeans == null) {
            checkListBeans = new ArrayList<>();
        }
        checkListBeans.clear();
        if (msgBean.getHomeMeasure().getBloodPressure() != null) {
            HomeMsgBean.HomeMeasureBean.BloodPressureBean bean = msgBean.getHomeMeasure().getBloodPressure();
            CheckListBean checkBean = new CheckListBean();
            checkBean.setDsp(bean.getDsp() + "");
            checkBean.setObjectId(bean.getObjectId());
            checkBean.setSp(bean.getSp() + "");
            checkBean.setHeartRate(bean.getHeartRate() + "");
            checkBean.setRecordTime(bean.getRecordTime() + "");
            checkBean.setMeasureTyp("bp");
            checkListBeans.add(checkBean);
        }
        if (msgBean.getHomeMeasure().getBloodSugar() != null) {
            HomeMsgBean.HomeMeasureBean.BloodSugarBean bean = msgBean.getHomeMeasure().getBloodSugar();
            CheckListBean checkBean = new CheckListBean();
            checkBean.setObjectId(bean.getObjectId());
            checkBean.setValue(bean.getBsValue() + "");
            checkBean.setRecordTime(bean.getRecordTime() + "");
            checkBean.setMeasureTyp("bs");
            checkListBeans.add(checkBean);
        }
        if (msgBean.getHomeMeasure().getFhr() != null) {
            HomeMsgBean.HomeMeasureBean.FhrBean bean = msgBean.getHomeMeasure().getFhr();
            CheckListBean checkBean = new CheckListBean();
            checkBean.setObjectId(bean.getObjectId());
            checkBean.setValue(bean.getValue() + "");
            checkBean.setRecordTime(bean.getRecordTime() + "");
            checkBean.setMeasureTyp("fhr");
            checkListBeans.add(checkBean);
        }
        if (msgBean.getHomeMeasure().getWeightFat() != null) {
            HomeMsgBean.HomeMeasureBean.WeightFatBean bean = msgBean.getHomeMeasure().getWeightFat();
            CheckListBean checkBean = new CheckListBean();
            checkBean.setObjectId(bean.getObjectId());
            checkBean.setValue(bean.getWeight() + "");
            checkBean.setRecordTime(bean.getRecordTime() + "");
            checkBean.setMeasureTyp("wg");
            checkListBeans.add(checkBean);
        }
        if (msgBean.getHomeMeasure().getTemperature() != null) {
            HomeMsgBean.HomeMeasureBean.TemperatureBean bean = msgBean.getHomeMeasure().getTemperature();
            CheckListBean checkBean = new CheckListBean();
            checkBean.setObjectId(bean.getObjectId());
            checkBean.setValue(bean.getValue() + "");
            checkBean.setRecordTime(bean.getRecordTime() + "");
            checkBean.setMeasureTyp("tp");
            checkListBeans.add(checkBean);
        }
        // A firstFlag of 1 takes priority and shows the first-measurement prompt even if
        // measurements exist. With no measurements the server's tip shows instead. Only in the
        // last case is the visible list rebuilt and refreshed.
        if (msgBean.getHomeMeasure().getFirstFlag() == 1) {
            gpCheck1.setVisibility(View.VISIBLE);
            gpCheck2.setVisibility(View.GONE);
            checkMsg.setText("请完成孕期第一次检测数据");
        } else if (checkListBeans.size() == 0) {
            gpCheck1.setVisibility(View.VISIBLE);
            gpCheck2.setVisibility(View.GONE);
            checkMsg.setText(msgBean.getHomeMeasure().getTip());
        } else {
            gpCheck1.setVisibility(View.GONE);
            gpCheck2.setVisibility(View.VISIBLE);
            checkListMutiEntities.clear();
            for (CheckListBean bean : checkListBeans) {
                CheckListMutiEntity entity = new CheckListMutiEntity();
                entity.setCheckListBean(bean);
                checkListMutiEntities.add(entity);
            }
            checkListAdpter.notifyDataSetChanged();


        }
    }

    private void setIsBuildFile(HomeMsgBean msgBean) {
        // A missing file record counts as built but leaves buildFileId unchanged. A createFlag of
        // -1 shows the build prompt group. Any other flag records the file id.
        if (msgBean.getUserOwnFileVo() == null) {
            gpIsBuild.setVisibility(View.GONE);
            isBuildFile = true;
        } else {
            if (msgBean.getUserOwnFileVo().getCreateFlag() == -1) {
                gpIsBuild.setVisibility(View.VISIBLE);
                isBuildFile = false;
            } else {
                gpIsBuild.setVisibility(View.GONE);
                isBuildFile = true;
                buildFileId = msgBean.getUserOwnFileVo().getId();
            }
        }
    }

    /**
     * -1 and empty mean no checkup data since the last reset. The more5, card5 and menu handlers
     * each test these values differently.
     */
    private int inspectId = -1;
    private String inspectIndex = "";

    private void setpregMsg(HomeMsgBean bean) {
        // Stores the checkup id and index for later clicks, even when the index is null. With a
        // null index the placeholders show. Otherwise the first line is the title, three spaces
        // and the index inside the checkup wording, and the second line joins guide name and guide
        // value with no separator.
        HomeMsgBean.InspectHomeVoBean b = bean.getInspectHomeVo();
        if (b == null) {
            card5.setVisibility(View.GONE);
        } else {
            card5.setVisibility(View.VISIBLE);
            inspectIndex = b.getInspectIndex();
            inspectId = b.getId();
            if (inspectIndex == null) {
                pregName.setText("暂无产检信息");
                pregMsg.setText("暂无产检项目");
                pregDay.setText("无信息");
            } else {
                pregName.setText(b.getTitle() + "   第" + inspectIndex + "次产检");
                pregMsg.setText(b.getGuidTitleName1() + b.getGuidTitleValue1());
                pregDay.setText(b.getDueDate());
            }
        }
    }

    private void setTodayWiki(HomeMsgBean bean) {
        // Replaces the daily wiki items in place, so the adapter keeps its list object.
        tLists.clear();
        tLists.addAll(bean.getDayWikiList());
        todayWikiAdpter.notifyDataSetChanged();
    }

    private void setMomDynamic(HomeMsgBean bean) {
        // Shows at most the first two dynamics, and later entries are ignored. The label is picked
        // in order: type 1 gives the first label, otherwise measureType 1 the second, otherwise
        // the third. card1 is hidden when the list is empty.
        momlin1.setVisibility(View.GONE);
        momlin2.setVisibility(View.GONE);
        for (int i = 0; i < bean.getMomDynamicList().size(); i++) {
            if (i == 0) {
                if (bean.getMomDynamicList().get(0).getType() == 1) {
                    momT1.setText("检测");
                } else if (bean.getMomDynamicList().get(0).getMeasureType() == 1) {
                    momT1.setText("打卡");
                } else {
                    momT1.setText("报告");
                }
                momC1.setText(bean.getMomDynamicList().get(0).getTitle());
                momlin1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                if (bean.getMomDynamicList().get(1).getType() == 1) {
                    momT2.setText("检测");
                } else if (bean.getMomDynamicList().get(1).getMeasureType() == 1) {
                    momT2.setText("打卡");
                } else {
                    momT2.setText("报告");
                }
                momC2.setText(bean.getMomDynamicList().get(1).getTitle());
                momlin2.setVisibility(View.VISIBLE);
            }
        }
        if (bean.getMomDynamicList().size() == 0) {
            card1.setVisibility(View.GONE);
        } else {
            card1.setVisibility(View.VISIBLE);
        }
    }

    private void setMsgList(HomeMsgBean bean) {
        // Cards are rebuilt from the current page of the response. The family badge shows the
        // count as text, and a count of 0 hides it.
        msgMultiEntities.clear();
        for (HomeMsgBean.CardPaginationBean.ListBean listBean : bean.getCardPagination().getList()) {
            MsgMultiEntity entity = new MsgMultiEntity();
            entity.setListBean(listBean);
            msgMultiEntities.add(entity);
        }
        msgAdpter.notifyDataSetChanged();
        if (bean.getCardPagination().getFamilyNum() == 0) {
            familyNum.setVisibility(View.GONE);
        } else {
            familyNum.setVisibility(View.VISIBLE);
            familyNum.setText(bean.getCardPagination().getFamilyNum() + "");
        }
    }

    @Override
    public void showTodayMsgSuccess(TodayWikiBean dayWikiListBean) {
        // Replaces the daily wiki items with the new batch and releases the button locked by the
        // huan click.
        tLists.clear();
        tLists.addAll(dayWikiListBean.getDayWikiList());
        todayWikiAdpter.notifyDataSetChanged();
        imgHuan.clearAnimation();
        huanBtn.setEnabled(true);
    }

    @Override
    public void showTodayMsgFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        // The failure path also stops the animation and enables the button, so the user can try
        // again.
        imgHuan.clearAnimation();
        huanBtn.setEnabled(true);
    }

    @Override
    public void showSetMsgAlreadySuccess(Integer i) {
        try {
            // Removes the row whose mark-read request just succeeded. Any exception from the
            // removal, for example if the list changed in between, is printed and ignored.
            msgAdpter.removeAt(delMsgPos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSetMsgAlreadyFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);

    }

    /**
     * Pager mode: 0 builds mom pages and 1 builds baby pages. transRole toggles it, and resetPara
     * sets it back to 0.
     */
    private int vpType;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Days value of today's page, sent as today in the more-link bundle of every page.
     */
    private int pagetoday;

    @Override
    public void onPageSelected(int position) {
        // rightMark shows whenever the selected page is not today's page at indexT.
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
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so that no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Page data in display order, rebuilt on each setViewPage. The more link reads a page's days
     * from it by position.
     */
    private List<SameBean> sameBeans;

    private void setViewPage(HomeMsgBean bean) {
        // Builds one page per day: the earlier days from preList, reversed, then today from the
        // main wiki, then the later days from afterList. For example, three earlier days put today
        // at position 3, since indexT counts them.
        rightMarkTrans.setVisibility(View.VISIBLE);
        rightMark.setVisibility(View.VISIBLE);
        indexT = 0;
        // Old page views are removed before the new adapter is set, because each rebuild inflates
        // fresh views.
        viewpage.removeAllViews();
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        sameBeans = new ArrayList<>();
        if (bean.getMainWiki().getPreList() != null) {
            // A copy is reversed rather than the response's list, because transRole rebuilds from
            // the same wikiMsgBean. Reversing in place would flip the order on every rebuild.
            List<HomeMsgBean.MainWikiBean.PreListBean> preList = new ArrayList<>(bean.getMainWiki().getPreList());
            Collections.reverse(preList);
            for (HomeMsgBean.MainWikiBean.PreListBean listBean : preList) {
                SameBean sameBean = new SameBean();
                // Worked example for 100 days: the week text shows 14 weeks and 2 days, lotPos is
                // (100 - 1) / 28 = 3, and endDay is 280 - 100 + 1 = 181.
                sameBean.setWeek("孕" + listBean.getMateEndDays() / 7 + "周+" + listBean.getMateEndDays() % 7 + "天");
                sameBean.setDays(listBean.getMateEndDays());
                sameBean.setLotPos((listBean.getMateEndDays() - 1) / 28);
                sameBean.setEndDay(280 - listBean.getMateEndDays() + 1 + "");
                for (HomeMsgBean.MainWikiBean.PreListBean.WikiBaseListBeanX beanX : listBean.getWikiBaseList()) {
                    // Items are matched by exact title. Height fills txt1 and weight fills txt2,
                    // both with a label prefix. The baby-change title fills txt3, and either of
                    // the two mother titles fills txt4. Any other title is ignored.
                    if (beanX.getTitle().equals("宝宝身高")) {
                        sameBean.setTxt1("身长:  " + beanX.getContent());
                    } else if (beanX.getTitle().equals("宝宝体重")) {
                        sameBean.setTxt2("体重:  " + beanX.getContent());
                    } else if (beanX.getTitle().equals("宝宝变化")) {
                        sameBean.setTxt3(beanX.getContent());
                    } else if (beanX.getTitle().equals("孕妈变化")) {
                        sameBean.setTxt4(beanX.getContent());
                    } else if (beanX.getTitle().equals("妈妈变化")) {
                        sameBean.setTxt4(beanX.getContent());
                    }
                }
                indexT++;
                sameBeans.add(sameBean);
            }
        }
        // The main wiki gives today's page. Its days value is also kept in pagetoday for the more
        // links.
        mateEndDays = bean.getMainWiki().getMateEndDays();
        SameBean sameBean1 = new SameBean();
        sameBean1.setWeek("孕" + bean.getMainWiki().getMateEndDays() / 7 + "周+" + bean.getMainWiki().getMateEndDays() % 7 + "天");
        sameBean1.setDays(bean.getMainWiki().getMateEndDays());
        pagetoday = bean.getMainWiki().getMateEndDays();
        sameBean1.setLotPos((bean.getMainWiki().getMateEndDays() - 1) / 28);
        sameBean1.setEndDay(280 - bean.getMainWiki().getMateEndDays() + 1 + "");
        for (HomeMsgBean.MainWikiBean.WikiBaseListBeanXX wikiBaseListBeanXX : bean.getMainWiki().getWikiBaseList()) {
            if (wikiBaseListBeanXX.getTitle().equals("宝宝身高")) {
                sameBean1.setTxt1("身长:  " + wikiBaseListBeanXX.getContent());
            } else if (wikiBaseListBeanXX.getTitle().equals("宝宝体重")) {
                sameBean1.setTxt2("体重:  " + wikiBaseListBeanXX.getContent());
            } else if (wikiBaseListBeanXX.getTitle().equals("宝宝变化")) {
                sameBean1.setTxt3(wikiBaseListBeanXX.getContent());
            } else if (wikiBaseListBeanXX.getTitle().equals("孕妈变化")) {
                sameBean1.setTxt4(wikiBaseListBeanXX.getContent());
            } else if (wikiBaseListBeanXX.getTitle().equals("妈妈变化")) {
                sameBean1.setTxt4(wikiBaseListBeanXX.getContent());
            }
        }
        sameBeans.add(sameBean1);
        if (bean.getMainWiki().getAfterList() != null) {
            for (HomeMsgBean.MainWikiBean.AfterListBean listBean : bean.getMainWiki().getAfterList()) {
                SameBean sameBean = new SameBean();
                sameBean.setWeek("孕" + listBean.getMateEndDays() / 7 + "周+" + listBean.getMateEndDays() % 7 + "天");
                sameBean.setEndDay(280 - listBean.getMateEndDays() + 1 + "");
                sameBean.setDays(listBean.getMateEndDays());
                sameBean.setLotPos((listBean.getMateEndDays() - 1) / 28);
                for (HomeMsgBean.MainWikiBean.AfterListBean.WikiBaseListBean base : listBean.getWikiBaseList()) {
                    if (base.getTitle().equals("宝宝身高")) {
                        sameBean.setTxt1("身长:  " + base.getContent());
                    } else if (base.getTitle().equals("宝宝体重")) {
                        sameBean.setTxt2("体重:  " + base.getContent());
                    } else if (base.getTitle().equals("宝宝变化")) {
                        sameBean.setTxt3(base.getContent());
                    } else if (base.getTitle().equals("孕妈变化")) {
                        sameBean.setTxt4(base.getContent());
                    } else if (base.getTitle().equals("妈妈变化")) {
                        sameBean.setTxt4(base.getContent());
                    }
                }
                sameBeans.add(sameBean);
            }
        }


        for (SameBean bean1 : sameBeans) {
            // Mom pages show txt4 and three countdown digits. Baby pages show txt1 to txt3, a
            // Lottie animation and the constellation texts.
            if (vpType == 0) {
                View itemView = inflater.inflate(R.layout.item_viewpage_home_mom, null);
                TextView exp1 = itemView.findViewById(R.id.exp1);
                TextView exp2 = itemView.findViewById(R.id.exp2);
                TextView exp3 = itemView.findViewById(R.id.exp3);
                // getFormartExp splits endDay into three digits. For example, 181 gives 1, 8 and
                // 1, and 5 gives 0, 0 and 5.
                exp1.setText(getFormartExp(bean1.getEndDay() + "", 0));
                exp2.setText(getFormartExp(bean1.getEndDay() + "", 1));
                exp3.setText(getFormartExp(bean1.getEndDay() + "", 2));
                TextView msg = itemView.findViewById(R.id.msg);
                ImageView imageView = itemView.findViewById(R.id.img);
                TextView week = itemView.findViewById(R.id.week);
                msg.setText(bean1.getTxt4());
                week.setText(bean1.getWeek());
                viewList.add(itemView);
            } else {
                View itemView = inflater.inflate(R.layout.item_viewpage_home_baby, null);
                TextView msg = itemView.findViewById(R.id.msg);
                TextView Bhigh = itemView.findViewById(R.id.high);
                TextView Bweight = itemView.findViewById(R.id.weight);
                LottieAnimationView animationView = itemView.findViewById(R.id.img);
                // Animation files go from t0.json to t9.json by lotPos, and anything above 9
                // reuses t9.json. For 100 days lotPos is 3, which loads t3.json.
                if (bean1.getLotPos() > 9) {
                    animationView.setAnimation("t9.json");
                } else {
                    animationView.setAnimation("t" + bean1.getLotPos() + ".json");
                }
                TextView week = itemView.findViewById(R.id.week);
                TextView xing = itemView.findViewById(R.id.xing);
                TextView lab1 = itemView.findViewById(R.id.lab1);
                TextView lab2 = itemView.findViewById(R.id.lab2);
                msg.setText(bean1.getTxt3());
                week.setText(bean1.getWeek());
                Bhigh.setText(bean1.getTxt1());
                Bweight.setText(bean1.getTxt2());
                // Reads homeMsgBean, the latest response, and not the bean passed in. Without a
                // main user message these three views keep the layout's defaults.
                if (homeMsgBean.getMainUserMsg() != null) {
                    xing.setText(homeMsgBean.getMainUserMsg().getConstellationChild() + "宝宝");
                    if (homeMsgBean.getMainUserMsg().getConstellationChildDesc() != null) {
                        // The description is split on semicolons and its first two parts fill the
                        // labels, so it has to contain at least one semicolon.
                        String[] array1 = homeMsgBean.getMainUserMsg().getConstellationChildDesc().split(";");
                        lab1.setText(array1[0]);
                        lab2.setText(array1[1]);
                    } else {
                        lab1.setVisibility(View.GONE);
                        lab2.setVisibility(View.GONE);
                    }
                }
                viewList.add(itemView);
            }
        }
        // Pages are built ahead of time. The adapter only attaches and detaches these same views,
        // and their click listeners are set again each time a page is added back.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                TextView t1 = viewList.get(position).findViewById(R.id.more);
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The more link sends id 6 for baby pages and 7 for mom pages, together
                        // with that page's day, today's day and the pregnancy date. Mom accounts
                        // without VIP get the dialog instead.
                        if (vpType == 1) {
                            bundle.putInt("id", 6);
                        } else {
                            bundle.putInt("id", 7);
                        }
                        bundle.putInt("day", sameBeans.get(position).getDays());
                        bundle.putInt("today", pagetoday);
                        bundle.putString("compareDate", pregnancyDate);
                        if (!MyUtils.isMom()) {
                            ISkipActivityUtil.startIntent(HomeActvity.this, BabyChangeActvity.class, bundle);
                        } else {
                            if (MyUtils.isVip()) {
                                ISkipActivityUtil.startIntent(HomeActvity.this, BabyChangeActvity.class, bundle);

                            } else {
                                showVipDialog();
                            }
                        }
                    }
                });
                ImageView left = viewList.get(position).findViewById(R.id.goleft);
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On the first page this asks for index -1, and on the last page the right
                        // arrow asks for one past the end. ViewPager clamps both to the valid
                        // range, so nothing moves.
                        viewpage.setCurrentItem(position - 1);
                    }
                });

                ImageView right = viewList.get(position).findViewById(R.id.goright);
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpage.setCurrentItem(position + 1);
                    }
                });
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        viewpage.setAdapter(pagerAdapter);
        // Selects today's page. When that page is at index 0, onPageSelected is called directly so
        // that rightMark, made visible at the top of this method, is hidden again.
        viewpage.setCurrentItem(indexT);
        if (indexT == 0) {
            onPageSelected(0);
        }
    }

    /**
     * Left-pads a one- to three-character string with zeros to three characters and returns the
     * single character at position 0, 1 or 2. For example, 42 becomes 042, and position 1 gives 4.
     * Only lengths 1 to 3 are handled.
     */
    private String getFormartExp(String sqmStr, int position) {
        String result = "";
        if (sqmStr.length() == 1) {
            result = "00" + sqmStr;
        } else if (sqmStr.length() == 2) {
            result = "0" + sqmStr;
        } else if (sqmStr.length() == 3) {
            result = sqmStr;
        }
        return result.substring(position, position + 1);
    }

    //工具

    private void initpicData() {
        // The order here fixes the positions that the click handler in initYyUtils switches on.
        // Inserting or moving an item shifts every later branch there.
        picBeans.clear();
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

    private ArrayList<PicBean> picBeans = new ArrayList<>();
    private PicAdpter picAdpter;

    private void initYyUtils() {
        initpicData();
        picAdpter = new PicAdpter(R.layout.item_yy_utils, picBeans);

        // A one-span grid laid out horizontally gives a single scrolling row of tools.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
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

                // 获取RecyclerView水平滚动的范围
                int extent = recyclerView.computeHorizontalScrollExtent(); //范围长度
                int range = recyclerView.computeHorizontalScrollRange(); //最大的滚动范围
                int offset = recyclerView.computeHorizontalScrollOffset(); //起始点位置

                // 计算滚动的进度百分比
                float maxEndX = range - extent;       //最大结束位置
                // Maps scroll progress to the indicator. For example, range 2000, extent 1000 and
                // offset 500 give progress 0.5, and with a 300 px container and a 60 px indicator
                // the indicator moves 120 px.
                float progress = (float) offset / maxEndX;

                // 更新indicatorView的位置
                int containerWidth = parentLayout.getWidth();
                int indicatorViewWidth = indicator.getWidth();

                // 计算可滑动的距离
                int scrollableDistance = containerWidth - indicatorViewWidth;

                // 计算indicatorView的位置
                float translationX = scrollableDistance * progress;

                // 更新indicatorView的位置
                indicator.setTranslationX(translationX);
            }
        });
        picAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow initpicData's order. 0 and 1 open EatHomeActivity with type 0
                // or 1, 4 and 5 open ValueBookActvity with types 2 and 1, and 6 and 8 open web
                // tools, 6 with the stored user_no in the URL. Mom accounts without VIP get the
                // dialog, and the non-mom branch repeats the same mapping.
                if (MyUtils.isMom()) {
                    if (MyUtils.isVip()) {
                        if (position == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            ISkipActivityUtil.startIntent(HomeActvity.this, EatHomeActivity.class, bundle);
                        } else if (position == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            ISkipActivityUtil.startIntent(HomeActvity.this, EatHomeActivity.class, bundle);
                        } else if (position == 2) {
                            ISkipActivityUtil.startIntent(HomeActvity.this, ZhiShiLabelActvity.class);
                        } else if (position == 3) {
                            ISkipActivityUtil.startIntent(HomeActvity.this, BsuperActvity.class);
                        } else if (position == 7) {
                            ISkipActivityUtil.startIntent(HomeActvity.this, BornCheckActivity.class);
                        } else if (position == 4) {
                            Bundle b = new Bundle();
                            b.putInt("type", 2);
                            b.putString("title", "营养宝典");
                            ISkipActivityUtil.startIntent(HomeActvity.this, ValueBookActvity.class, b);
                        } else if (position == 5) {
                            Bundle b = new Bundle();
                            b.putInt("type", 1);
                            b.putString("title", "不适宝典");
                            ISkipActivityUtil.startIntent(HomeActvity.this, ValueBookActvity.class, b);
                        } else if (position == 6) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "数胎动");
                            bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/countFetalMovement" + "?userNo=" + ISpUtil.getString("user_no"));
                            ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                        } else if (position == 8) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "生男生女");
                            bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/forecastBoyAndGirl");
                            ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                        }
                    } else {
                        showVipDialog();
                    }
                } else {
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        ISkipActivityUtil.startIntent(HomeActvity.this, EatHomeActivity.class, bundle);
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        ISkipActivityUtil.startIntent(HomeActvity.this, EatHomeActivity.class, bundle);
                    } else if (position == 2) {
                        ISkipActivityUtil.startIntent(HomeActvity.this, ZhiShiLabelActvity.class);
                    } else if (position == 3) {
                        ISkipActivityUtil.startIntent(HomeActvity.this, BsuperActvity.class);
                    } else if (position == 7) {
                        ISkipActivityUtil.startIntent(HomeActvity.this, BornCheckActivity.class);
                    } else if (position == 4) {
                        Bundle b = new Bundle();
                        b.putInt("type", 2);
                        b.putString("title", "营养宝典");
                        ISkipActivityUtil.startIntent(HomeActvity.this, ValueBookActvity.class, b);
                    } else if (position == 5) {
                        Bundle b = new Bundle();
                        b.putInt("type", 1);
                        b.putString("title", "不适宝典");
                        ISkipActivityUtil.startIntent(HomeActvity.this, ValueBookActvity.class, b);
                    } else if (position == 6) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "数胎动");
                        bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/countFetalMovement" + "?userNo=" + ISpUtil.getString("user_no"));
                        ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                    } else if (position == 8) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "生男生女");
                        bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/forecastBoyAndGirl");
                        ISkipActivityUtil.startIntent(HomeActvity.this, AgentActvity.class, bundle);
                    }

                }
            }
        });

    }

    @Override
    public void showWeiMaiSuccess(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", wmTitle);
        ISkipActivityUtil.startIntent(this, AgentActvity.class, bundle);
    }

    @Override
    public void showWeiMaiFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {

    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    private void initActionPop() {
        // Menu positions follow the order of the addMenuItem calls. The switch below maps 0, 1, 3
        // and 4 to device measurements, 2 to temperature entry, 5 to upload and 6 to file
        // management.
        mPopMenu = new PopMenu.Builder()
                .attachToActivity(this)
                .addMenuItem(new PopMenuItem("测体重", getResources().getDrawable(R.mipmap.icon_pop1)))
                .addMenuItem(new PopMenuItem("测胎心", getResources().getDrawable(R.mipmap.icon_pop2)))
                .addMenuItem(new PopMenuItem("测体温", getResources().getDrawable(R.mipmap.icon_pop3)))
                .addMenuItem(new PopMenuItem("测血压", getResources().getDrawable(R.mipmap.icon_pop4)))
                .addMenuItem(new PopMenuItem("测血糖", getResources().getDrawable(R.mipmap.icon_pop5)))
                .addMenuItem(new PopMenuItem("上传档案", getResources().getDrawable(R.mipmap.icon_pop6)))
                .addMenuItem(new PopMenuItem("档案管理", getResources().getDrawable(R.mipmap.icon_pop7)))
                .setOnItemClickListener(new PopMenuItemListener() {
                    @Override
                    public void onItemClick(PopMenu popMenu, int position) {
                        // Device measurements keep the menu open here, and checkPerMissionOk hides
                        // it after opening the start screen. The other items hide it themselves.
                        switch (position) {
                            case 0:
                                checkIntentPos = 1;
                                bleUtil.checkBLE();
                                break;
                            case 1:
                                checkIntentPos = 2;
                                bleUtil.checkBLE();
                                break;
                            case 3:
                                checkIntentPos = 4;
                                bleUtil.checkBLE();
                                break;
                            case 4:
                                checkIntentPos = 5;
                                bleUtil.checkBLE();
                                break;
                            case 2:
                                ISkipActivityUtil.startIntent(HomeActvity.this, TPinputActvity.class);
                                mPopMenu.hide();
                                break;
                            case 5:
                                // Before any data the user is asked to refresh, and without a file
                                // the build screen opens. With a file, the stored
                                // user_report_first flag picks UploadAllActvity when it is 1 and
                                // UploadPRFirActivity otherwise. Both get the checkup index,
                                // checkup id and file id.
                                if (isBuildFile != null) {
                                    if (isBuildFile) {
                                        Bundle b = new Bundle();
                                        b.putString("insIndex", inspectIndex);
                                        b.putInt("insId", inspectId);
                                        b.putInt("id", buildFileId);
                                        if (ISpUtil.getInt("user_report_first") == 1) {
                                            ISkipActivityUtil.startIntent(HomeActvity.this, UploadAllActvity.class, b);
                                        } else {
                                            ISkipActivityUtil.startIntent(HomeActvity.this, UploadPRFirActivity.class, b);
                                        }

                                    } else {
                                        ISkipActivityUtil.startIntent(HomeActvity.this, BuildUserFileActvity.class);
                                    }
                                } else {
                                    ToastUtil.showToast("请下拉刷新成功后再试试~");
                                }
                                mPopMenu.hide();
                                break;
                            case 6:
                                if (isBuildFile != null) {
                                    if (isBuildFile) {
                                        // File management needs a non-empty inspectIndex. When it
                                        // is null or empty, the tap only hides the menu.
                                        if (!TextUtils.isEmpty(inspectIndex)) {
                                            Bundle b = new Bundle();
                                            b.putString("insIndex", inspectIndex);
                                            b.putInt("insId", inspectId);
                                            ISkipActivityUtil.startIntent(HomeActvity.this, ReportListActvity.class, b);
                                        }

                                    } else {
                                        ISkipActivityUtil.startIntent(HomeActvity.this, BuildUserFileActvity.class);
                                    }
                                } else {
                                    ToastUtil.showToast("请下拉刷新成功后再试试~");
                                }

                                mPopMenu.hide();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
    }

    private void showVipDialog() {
        // Both buttons share one listener, but only ok has a case, which opens VipBeforeActvity.
        if (vipDialog != null) {
            vipDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ok:
                        ISkipActivityUtil.startIntent(HomeActvity.this, VipBeforeActvity.class);
                        break;
                }
            }
        };
        vipDialog = new CusDialog(this);
        vipDialog.setLayoutId(R.layout.dialog_become_vip)
                .setOnClickListener(R.id.ok, click)
                .setOnClickListener(R.id.close, click)
                .show(false);
    }

    public void goMe(View v) {
        ISkipActivityUtil.startIntent(this, MeActvity.class);
    }


    /**
     * Switches between mom and baby pages and rebuilds the pager from the last home data with a
     * main wiki, whose pages are on screen. The label names the mode the button will switch to.
     */
    public void transRole(View view) {
        if (vpType == 0) {
            vpType = 1;
            rightMarkTrans.setText("切换妈妈");
        } else {
            vpType = 0;
            rightMarkTrans.setText("切换宝宝");
        }
        setViewPage(wikiMsgBean);
    }

    public void backToday(View view) {
        // Jumps to today's page. If the page changes, onPageSelected then hides rightMark.
        viewpage.setCurrentItem(indexT);

    }

    public void toVip(View view) {
        ISkipActivityUtil.startIntent(this, VipBeforeActvity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the friends screen returns without a result. The exception this causes
        // is caught and printed, and the badge stays as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 88) {
            try {
                if (data.getBooleanExtra("isClear", false))
                    familyNum.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void goWeb(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ISkipActivityUtil.startIntent(this, AgentActvity.class, bundle);
    }

    @Override
    public void checkPerMissionOk() {
        // Opens the start screen for the stored checkIntentPos. Any other value opens nothing, and
        // the menu is hidden in every case.
        if (checkIntentPos == 1) {
            ISkipActivityUtil.startIntent(this, WGstartActvity.class);
        } else if (checkIntentPos == 2) {
            ISkipActivityUtil.startIntent(this, FhrstartActvity.class);
        } else if (checkIntentPos == 4) {
            ISkipActivityUtil.startIntent(this, BPstartActvity.class);
        } else if (checkIntentPos == 5) {
            ISkipActivityUtil.startIntent(this, BSstartActvity.class);
        }
        if (mPopMenu != null) {
            mPopMenu.hide();
        }
    }

    @Override
    public void showloadLatestAppVersionSuccess(VersionBean fhrresultBean) {
        if (fhrresultBean != null) {
            // An update is offered only when the installed version code is lower than the server's
            // versionNo, and storage permission is requested first. A failed version check does
            // nothing.
            if (PackageUtils.getVersionCode(this) < fhrresultBean.getVersionNo()) {
                askStorePermissionForUpdate(fhrresultBean);
            }
        }
    }

    @Override
    public void showoadLatestAppVersionFailed(String errorMessage) {

    }

    private void askStorePermissionForUpdate(VersionBean fhrresultBean) {
        //申请读取存储权限
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                // When permission is granted, a new UpdateUtil is constructed with this activity
                // and the version data. The instance is not kept here.
                new UpdateUtil(HomeActvity.this, fhrresultBean);
            } else {
                MyUtils.showAskPermissionDialog("存储", this);
            }
        });
    }
}
