/*
 * Shows the signed-in user's profile screen: head image, nickname, due-date and pregnancy week,
 * VIP status and the family list, and routes taps to other screens. initView binds views,
 * registers on EventBus, wires pull-to-refresh and the family adapter, then fills the header from
 * stored preferences. initData asks MeTabPresenter for user data, and its callbacks redraw the
 * screen from the server response. EventBus events from other screens call autoRefresh, which
 * reaches onRefresh and requests the data again. Two CusDialog popups handle naming a new family
 * and prompting non-VIP users to upgrade.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.BecomeVipEvent;
import com.quaririx.guoguoyy.events.ChangeHomeDataEvents;
import com.quaririx.guoguoyy.events.ChangeMyFamNameEvent;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.events.RemoveFamilyPeopleEvents;
import com.quaririx.guoguoyy.events.UserExpectChangeEvent;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.me_tab.adpter.FamListAdpter;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.ExpectedActivity;
import com.quaririx.guoguoyy.module.user.setting.IdentifyInfoNewActivity;
import com.quaririx.guoguoyy.module.user.setting.SettingActivity;
import com.quaririx.guoguoyy.module.user.setting.SystemMsgActivity;
import com.quaririx.guoguoyy.module.user.setting.feedback.FeedBackActivity;
import com.quaririx.guoguoyy.module.user.vip.VipBeforeActvity;
import com.quaririx.guoguoyy.module.user.vip.WmTicketActvity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MeFrView that MeTabPresenter reports to and as its own pull-to-refresh listener, so
 * every refresh runs through onRefresh into a new user-data request.
 */
public class MeActvity extends XBaseActivity<MeTabPresenter> implements MeFrView, OnRefreshListener {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.toVip)
    ImageView toVip;
    @BindView(R.id.week_msg)
    TextView weekMsg;
    @BindView(R.id.yutime)
    TextView yutime;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.gp2)
    Group gp2;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_people)
    TextView addPeolple;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.lt)
    TextView lt;
    RxPermissions rxPermissions;
    private FamListAdpter famListAdpter;
    /**
     * Trimmed text of the family-name field, updated on every keystroke; it is reset to null each
     * time the create dialog opens so a name typed in an earlier dialog is not sent.
     */
    String Fname;
    private CusDialog setFamilyNamedialog;
    private CusDialog vipDialog;
    /**
     * Backing list handed to famListAdpter; it is cleared and refilled in place, and
     * notifyDataSetChanged follows each change.
     */
    private List<UserMsgBean.FamilyListBean> familyListBeans = new ArrayList<>();
    /**
     * Set when a family was created or switched; the next successful user-data load posts
     * ChangeHomeDataEvents once and clears it, and a failed load clears it without posting.
     */
    private boolean changeFamilyFlag;

    @Override
    protected MeTabPresenter createPresenter() {
        return new MeTabPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_me;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        setTitle("我的");
        setHeadColor(R.color.trans);
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        refreshLayout.setOnRefreshListener(this);
        // Fills the header from stored values first, so something shows before the server answer
        // arrives.
        setView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        famListAdpter = new FamListAdpter(R.layout.item_me_famliy_list, familyListBeans);
        // Registers change_fa so taps on that view reach the child-click listener set below.
        famListAdpter.addChildClickViewIds(R.id.change_fa);
        famListAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                // Passes the tapped row's familyNo under the key familyNo to the family management
                // screen.
                b.putString("familyNo", famListAdpter.getData().get(position).getFamilyNo());
                ISkipActivityUtil.startIntent(MeActvity.this, FamilyManageActivity.class, b);
            }
        });
        recy.setAdapter(famListAdpter);
        famListAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.change_fa:
                        // Switching sends the row's userNo, not its familyNo; the result returns
                        // through showChangeFamilySuccess or showChangeFamilyailed.
                        presenter.changeFamily(familyListBeans.get(position).getUserNo());
                        break;
                    default:
                        break;
                }
            }
        });
        // The family card stays hidden until a successful load makes it visible.
        card2.setVisibility(View.GONE);
        // A caller can open this screen with the boolean extra creatFam set to true to pop up the
        // family-name dialog at once.
        if (getIntent().getBooleanExtra("creatFam", false)) {
            showCreatFamDialog();
        }
    }

    @Override
    protected void initData() {
        // Without a login no request is sent, and the logged-out header drawn by setView stays.
        if (MyUtils.isLogin()) {
            presenter.getUserMsg();
        }
    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
        // Stops the refresh spinner whether the load came from a pull or from autoRefresh.
        refreshLayout.finishRefresh();
        familyListBeans.clear();
        name.setText(successMessage.getNickName());
        setView2(successMessage);
        // getFamilyList is read here and below without a null check, so this path needs the
        // response to carry a list, even an empty one.
        familyListBeans.addAll(successMessage.getFamilyList());
        famListAdpter.notifyDataSetChanged();
        card2.setVisibility(View.VISIBLE);
        // With at least one family, gp2 hides and add_people shows only when familyFlag is 0; with
        // none, gp2 shows and add_people hides.
        if (successMessage.getFamilyList().size() > 0) {
            gp2.setVisibility(View.GONE);
            if (successMessage.getFamilyFlag() == 0) {
                addPeolple.setVisibility(View.VISIBLE);
            } else {
                addPeolple.setVisibility(View.GONE);
            }
        } else {
            gp2.setVisibility(View.VISIBLE);
            addPeolple.setVisibility(View.GONE);
        }

        // Posting after the reload means listeners of ChangeHomeDataEvents run once the server has
        // reported the new family state.
        if (changeFamilyFlag) {
            EventBus.getDefault().post(new ChangeHomeDataEvents());
            changeFamilyFlag = false;
        }

    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        if (code != null && code.equals("040008")) {//这时候是没注册信息的，跳转注册信息页面
            ISkipActivityUtil.startIntent(this, SetBaseMsgActvity.class);
        } else {
            ToastUtil.showToast(errorMessage);
        }
        refreshLayout.finishRefresh();
        // Cleared on failure so a later unrelated refresh does not post ChangeHomeDataEvents.
        changeFamilyFlag = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent event) {
        setView();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(UserMsgChangeEvent event) {
        refreshLayout.autoRefresh();
        // Reloads the head image from the stored photo URL right away, independent of the refresh
        // result.
        setHead();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(BecomeVipEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent4(UserExpectChangeEvent event) {
        refreshLayout.autoRefresh();
        yutime.setText(ISpUtil.getString("user_yutime"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent5(RemoveFamilyPeopleEvents event) {
        setView();
        familyListBeans.clear();
        famListAdpter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    private void setHead() {
        // Loads the stored photo URL at 200x200, center-cropped and then rounded with a 60dp
        // radius; on error the default head icon is shown.
        Glide.with(this).load(MyUtils.forMartImgUrl(ISpUtil.getString("user_photo_url"))).override(200, 200).error(R.mipmap.icon_head).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(MeActvity.this, 60))).into(headImg);
    }

    private void setView() {
        // When MyUtils.isLoginOrHaveExp holds, the info group shows with stored values; otherwise
        // the group hides and the login prompt texts are shown.
        if (MyUtils.isLoginOrHaveExp()) {
            group.setVisibility(View.VISIBLE);
            lt.setVisibility(View.GONE);
            setHead();
            // An empty stored nickname falls back to the default text 果果.
            name.setText((ISpUtil.getString("user_nick_name").isEmpty() ? "果果" : ISpUtil.getString("user_nick_name")));
            yutime.setText(ISpUtil.getString("user_yutime"));
            if (ISpUtil.getInt("user_vip_flag") == 1) {
                vipTime.setText("会员有效期至" + ISpUtil.getString("user_vip_time"));
                // Picks the mipmap named vip plus the stored level, so level 2 looks up vip2.
                toVip.setImageResource(getDrawableId(MeActvity.this, "vip" + ISpUtil.getInt("user_vip_level")));
            } else {
                vipTime.setText("尊享5项专属特权");
                toVip.setImageResource(R.mipmap.icon_to_vip);
            }

        } else {
            group.setVisibility(View.GONE);
            lt.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.icon_head).into(headImg);
            name.setText("马上登录");
            vipTime.setText("尊享5项专属特权");
            yutime.setText("点击登录 享受更多精彩信息");
        }
    }

    /**
     * Unlike setView, every value here comes from the server response rather than from
     * preferences.
     */
    private void setView2(UserMsgBean bean) {
        group.setVisibility(View.VISIBLE);
        lt.setVisibility(View.GONE);
        yutime.setText(bean.getExpectedDate());
        // Splits the day count into weeks and leftover days, e.g. compareDays 45 gives 45/7 = 6
        // and 45%7 = 3, shown as 孕6周+3天.
        weekMsg.setText("孕" + bean.getCompareDays() / 7 + "周+" + bean.getCompareDays() % 7 + "天");

        if (bean.getVipFlag() == 1) {
            vipTime.setText("会员有效期至" + bean.getVipEndDate());
            toVip.setImageResource(getDrawableId(MeActvity.this, "vip" + bean.getVipLevel()));
        } else {
            vipTime.setText("尊享5项专属特权");
            toVip.setImageResource(R.mipmap.icon_to_vip);
        }

    }

    @OnClick({2131296487, 2131296461, 2131297839, 2131296465, 2131296615, 2131296346, 2131297795, 2131296847,
            2131296460, 2131296464, 2131297144, 2131297862, 2131297612})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.x_back:
                finish();
                break;
            case R.id.head_img:
                ISkipActivityUtil.startIntent(MeActvity.this, IdentifyInfoNewActivity.class);
                break;
            case R.id.vip_card:
                goWeb("VIP权益", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userVip/userVipFuncition");
                break;
            case R.id.card1:
                // For users where MyUtils.isMom is false, a tap on card1 does nothing.
                if (MyUtils.isMom()) {
                    ISkipActivityUtil.startIntent(MeActvity.this, ExpectedActivity.class);
                }
                break;
            case R.id.btn_wm:
                ISkipActivityUtil.startIntent(MeActvity.this, WmTicketActvity.class);
                break;
            case R.id.btn_message:
                //消息
                ISkipActivityUtil.startIntent(MeActvity.this, SystemMsgActivity.class);
                break;
            case R.id.btn_setting:
                ISkipActivityUtil.startIntent(MeActvity.this, SettingActivity.class);
                break;
            case R.id.btn_kefu:
                ISkipActivityUtil.startIntent(MeActvity.this, FeedBackActivity.class);
                break;
            case R.id.toVip:
                // VIP users get the growth web page with the stored access token appended as a
                // query parameter; others go to VipBeforeActvity.
                if (MyUtils.isVip()) {
                    //这里添加web成长模型
                    goWeb("会员成长", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userVip/userGrowInfo?token=" + ISpUtil.getString("access_token"));
                } else {
                    ISkipActivityUtil.startIntent(MeActvity.this, VipBeforeActvity.class);
                }

                break;
            case R.id.add_people:
                // add_people and creat_family test the same two conditions in opposite order: with
                // the family flag at 1 and no VIP, add_people does nothing while creat_family
                // shows the VIP dialog.
                if (ISpUtil.getInt("user_family_flag") == 0) {
                    if (MyUtils.isVip()) {
                        showCreatFamDialog();
                    } else {
                        showVipDialog();
                    }
                }
                break;
            case R.id.creat_family:
                if (MyUtils.isVip()) {
                    if (ISpUtil.getInt("user_family_flag") == 0) {
                        showCreatFamDialog();
                    }

                } else {
                    showVipDialog();
                }


                break;
        }

    }

    /**
     * Passes url and title as bundle strings to AgentActvity.
     */
    private void goWeb(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ISkipActivityUtil.startIntent(MeActvity.this, AgentActvity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * getIdentifier returns 0 when no mipmap has that name, and the catch also yields 0, so
     * callers get 0 in both cases.
     */
    public static int getDrawableId(Context context, String imageName) {
        try {
            return context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void showCreatFaSuccess(String data) {
        ToastUtil.showToast("创建成功");
        // Stores the family flag at once so add_people and creat_family stop offering the name
        // dialog before the reload finishes.
        ISpUtil.setInt("user_family_flag", 1);
        EventBus.getDefault().post(new ChangeMyFamNameEvent());
        EventBus.getDefault().post(new ChangeHomeDataEvents());
        // ChangeHomeDataEvents is posted now and, through this flag, again once the reload
        // succeeds.
        changeFamilyFlag = true;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showCreatFFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showChangeFamilySuccess(String data) {
        // Only sets the flag and reloads; the reload's success then posts ChangeHomeDataEvents.
        changeFamilyFlag = true;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showChangeFamilyailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    private void showCreatFamDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close:
                        XUtil.closeSoftKeyboard();
                        setFamilyNamedialog.cancel();
                        break;
                    case R.id.sure:
                        // A blank or unset name sends nothing (CusDialog still closes).
                        if (StringUtils.isNotBlank(Fname)) {
                            presenter.creatFamily(Fname);
                        }
                        break;
                }
            }
        };
        // Cancels any earlier dialog so at most one name dialog from this screen is open.
        if (setFamilyNamedialog != null)
            setFamilyNamedialog.cancel();
        Fname = null;
        setFamilyNamedialog = new CusDialog(this);
        setFamilyNamedialog.setLayoutId(R.layout.dialog_creat_family_name)
                .setOnClickListener(R.id.sure, click)
                .setOnClickListener(R.id.close, click)
                .setCanCanceloutSide(false).show();

        TextView textView = (TextView) setFamilyNamedialog.getView(R.id.limit);
        EditText editText = (EditText) setFamilyNamedialog.getView(R.id.nickname);
        // The counter starts at the field's current length, so a fresh field shows 0/12.
        textView.setText(editText.length() + "/12");
        TextView txt = (TextView) setFamilyNamedialog.getView(R.id.txt);
        // txt shows only while the field is empty.
        txt.setVisibility(editText.length() == 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                // Trimming means a name of only spaces becomes empty and is not sent on sure.
                Fname = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates up to 12 characters; at 13 or more a toast shows instead and
                // the counter keeps its last value, so typing a 13th character leaves 12/12.
                if (editText.length() < 13) {
                    textView.setText((s.length()) + "/12");
                } else {
                    ToastUtil.showToast("最多能输入12个字符");
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs for a manual pull and for each autoRefresh call in this class.
        presenter.getUserMsg();
    }

    private void showVipDialog() {
        // Cancels any earlier VIP dialog before building a new one.
        if (vipDialog != null) {
            vipDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ok has a case; close shares this listener but matches no case here.
                switch (v.getId()) {
                    case R.id.ok:
                        ISkipActivityUtil.startIntent(MeActvity.this, VipBeforeActvity.class);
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
}
