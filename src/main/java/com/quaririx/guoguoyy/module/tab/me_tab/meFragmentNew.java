/*
 * Shows the user's profile card (avatar, nickname, due date, pregnancy week, membership state) and
 * their family list, and routes each button to another screen or to login. The header is first
 * filled from values cached in ISpUtil by setView, then replaced from the server:
 * presenter.getUserMsg() answers through showUserMsgSuccess or showUserMsgFailed, which refill the
 * header with setView2 and refill the list. EventBus subscriptions for login, logout, profile,
 * due-date and family-member changes re-render and refetch; registration happens in initView and
 * is undone in onDestroyView. Creating or switching a family goes through the presenter and sets
 * changeFamilyFlag, so the next successful fetch posts ChangeFamilyEvents.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import android.Manifest;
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
import com.quaririx.guoguoyy.base.XBaseFragment;
import com.quaririx.guoguoyy.events.ChangeFamilyEvents;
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
import com.quaririx.guoguoyy.module.user.vip.ScanQrcodeActivity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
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

public class meFragmentNew extends XBaseFragment<MeTabPresenter> implements MeFrView, OnRefreshListener {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.toVip)
    ImageView toVip;
    @BindView(R.id.week_msg)
    TextView weekMsg;
    @BindView(R.id.yutime)
    TextView yutime;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.lt)
    TextView lt;
    @BindView(R.id.gp2)
    Group gp2;
    private FamListAdpter famListAdpter;
    /**
     * The adapter is built over this list. The code only ever clears and refills it, and calls
     * notifyDataSetChanged after each change.
     */
    private List<UserMsgBean.FamilyListBean> familyListBeans = new ArrayList<>();
    @BindView(R.id.add_people)
    TextView addPeolple;

    /**
     * Kept in a field so that a dialog still open is cancelled before a new one is built.
     */
    private CusDialog setFamilyNamedialog;
    /**
     * Trimmed text of the dialog's name field. It is reset to null each time the dialog opens and
     * updated on every keystroke.
     */
    String Fname;
    /**
     * Set true after a family is created or switched. The next successful fetch posts
     * ChangeFamilyEvents and clears it; a failed fetch clears it without posting.
     */
    private boolean changeFamilyFlag;
    RxPermissions rxPermissions;

    @Override
    protected MeTabPresenter createPresenter() {
        return new MeTabPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        refreshLayout.setOnRefreshListener(this);

        // Fills the header from cached values straight away, so the card is not blank while the
        // network request runs.
        setView();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        famListAdpter = new FamListAdpter(R.layout.item_me_famliy_list, familyListBeans);
        // Registering change_fa as a child click id sends taps on that button to the child
        // listener below instead of the row listener.
        famListAdpter.addChildClickViewIds(R.id.change_fa);
        famListAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle b = new Bundle();
                // The position indexes the adapter's data, which is familyListBeans, so the opened
                // FamilyManageActivity receives that row's familyNo.
                b.putString("familyNo", famListAdpter.getData().get(position).getFamilyNo());
                ISkipActivityUtil.startIntent(getActivity(), FamilyManageActivity.class, b);
            }
        });
        recy.setAdapter(famListAdpter);

        famListAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.change_fa) {
                    // Asks the server to switch to the row's user; the result comes back through
                    // showChangeFamilySuccess or showChangeFamilyailed.
                    presenter.changeFamily(familyListBeans.get(position).getUserNo());
                }
            }
        });

        // The family card stays hidden until a fetch succeeds; logout hides it again.
        card2.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Only a full login triggers the fetch; other states keep the cached header from setView.
        if (MyUtils.isLogin()) {
            presenter.getUserMsg();
        }
    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
        // The refresh spinner is stopped on both the success and the failure path.
        refreshLayout.finishRefresh();
        // Clearing before addAll makes a refetch replace the rows instead of appending duplicates.
        familyListBeans.clear(); // 清除旧数据
        hideLoading();
        setView2(successMessage);
        familyListBeans.addAll(successMessage.getFamilyList());
        famListAdpter.notifyDataSetChanged();
        card2.setVisibility(View.VISIBLE);
        // With a non-empty list and familyFlag 0, gp2 is hidden and add_people is shown. With any
        // other flag, add_people is hidden too. With an empty list, gp2 is shown and add_people is
        // hidden.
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
        // Posted only after the list has been refilled, so subscribers react to the new family
        // state.
        if (changeFamilyFlag) {
            EventBus.getDefault().post(new ChangeFamilyEvents());
            changeFamilyFlag = false;
        }
    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // The null check comes first so equals is never called on null. This one code opens
        // SetBaseMsgActvity instead of showing the error text.
        if (code != null && code.equals("040008")) {
            ISkipActivityUtil.startIntent(getActivity(), SetBaseMsgActvity.class);
        } else {
            ToastUtil.showToast(errorMessage);
        }
        refreshLayout.finishRefresh();
        changeFamilyFlag = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent event) {
        setView();
        presenter.getUserMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(UserMsgChangeEvent event) {
        presenter.getUserMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent4(UserExpectChangeEvent event) {
        // The cached due date is shown at once; setView2 overwrites it when the response arrives.
        presenter.getUserMsg();
        yutime.setText(ISpUtil.getString("user_yutime"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent event) {
        // setView shows the guest header here when neither login nor experience state remains. The
        // rows and the family card are then removed.
        setView();
        familyListBeans.clear(); // 清除旧数据
        famListAdpter.notifyDataSetChanged();
        card2.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent5(RemoveFamilyPeopleEvents event) {
        // The rows are dropped before the refetch, so removed members disappear even before the
        // response arrives.
        setView();
        familyListBeans.clear(); // 清除旧数据
        famListAdpter.notifyDataSetChanged();
        presenter.getUserMsg();
    }

    private void setView() {
        // Everything in this method comes from ISpUtil, so it reflects whatever was cached last.
        if (MyUtils.isLoginOrHaveExp()) {
            group.setVisibility(View.VISIBLE);
            lt.setVisibility(View.GONE);
            String url = ISpUtil.getString("user_photo_url");
            // A blank URL skips loading, so headImg keeps whatever it showed before. The 30dp
            // corner radius is converted to pixels for RoundedCorners.
            if (StringUtils.isNotBlank(url)) {
                Glide.with(getContext()).load(url.trim())
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(), 30)))
                        .into(headImg);
            }

            // An empty cached nickname falls back to the literal "果果".
            name.setText(ISpUtil.getString("user_nick_name").isEmpty() ? "果果" : ISpUtil.getString("user_nick_name"));
            yutime.setText(ISpUtil.getString("user_yutime"));

            if (ISpUtil.getInt("user_vip_flag") == 1) {
                vipTime.setText("会员有效期至" + ISpUtil.getString("user_vip_time"));
                // The resource name is built from the level; level 2 looks up mipmap "vip2". An
                // unknown name yields id 0 from getDrawableId.
                toVip.setImageResource(getDrawableId(getActivity(), "vip" + ISpUtil.getInt("user_vip_level")));
            } else {
                vipTime.setText("尊享5项专属特权");
                toVip.setImageResource(R.mipmap.icon_to_vip);
            }
        } else {
            group.setVisibility(View.GONE);
            lt.setVisibility(View.VISIBLE);
            // Guest state: default avatar and a login prompt in place of the due date.
            Glide.with(getContext()).load(R.mipmap.icon_head).into(headImg);
            name.setText("马上登录");
            vipTime.setText("尊享5项专属特权");
            yutime.setText("点击登录 享受更多精彩信息");
        }
    }

    private void setView2(UserMsgBean bean) {
        group.setVisibility(View.VISIBLE);
        lt.setVisibility(View.GONE);
        yutime.setText(bean.getExpectedDate());
        // compareDays is split into whole weeks and leftover days; for 45 days that gives
        // "孕6周+3天".
        weekMsg.setText("孕" + (bean.getCompareDays() / 7) + "周+" + (bean.getCompareDays() % 7) + "天");
        if (bean.getVipFlag() == 1) {
            vipTime.setText("会员有效期至" + bean.getVipEndDate());
            toVip.setImageResource(getDrawableId(getActivity(), "vip" + bean.getVipLevel()));
        } else {
            vipTime.setText("尊享5项专属特权");
            toVip.setImageResource(R.mipmap.icon_to_vip);
        }
    }


    /**
     * Most cases need login or experience state and call doLoginNew otherwise. Settings needs a
     * full login, card1 does nothing for guests, and vip_card has no check at all.
     */
    @OnClick({R.id.btn_setting, R.id.btn_kefu, R.id.card1, R.id.toVip, R.id.btn_message, R.id.name, R.id.head_img, R.id.creat_family, R.id.add_people, R.id.vip_card, R.id.btn_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_setting: // 设置
                if (MyUtils.isLogin()) {
                    ISkipActivityUtil.startIntent(getActivity(), SettingActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.btn_kefu: // 客服
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), FeedBackActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.btn_message: // 消息
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), SystemMsgActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.name:
                if (!MyUtils.isLoginOrHaveExp()) {
                    doLoginNew();
                }
                break;
            case R.id.head_img: // 基本信息
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), IdentifyInfoNewActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.creat_family:
                if (MyUtils.isLoginOrHaveExp()) {
                    // Only members whose cached family flag is 0 get the dialog; a member with any
                    // other flag gets no response.
                    if (ISpUtil.getInt("user_vip_flag") == 1) {
                        if (ISpUtil.getInt("user_family_flag") == 0) {
                            showModifyNickDialog();
                        }
                    } else {
                        ToastUtil.showToast("还不是会员,去申请会员!");
                    }
                } else {
                    doLoginNew();
                }
                break;
            case R.id.add_people:
                if (MyUtils.isLoginOrHaveExp()) {
                    // Unlike creat_family, adding a member does not check membership, only the
                    // cached family flag.
                    if (ISpUtil.getInt("user_family_flag") == 0) {
                        showModifyNickDialog();
                    }
                } else {
                    doLoginNew();
                }
                break;
            case R.id.card1:
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), ExpectedActivity.class);
                }
                break;
            case R.id.vip_card:
                goWeb("VIP权益", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userVip/userVipFuncition");
                break;
            case R.id.toVip:
                if (ISpUtil.getInt("user_vip_flag") == 1) {
                    // The access token is appended as a query parameter so the web page can
                    // identify the member.
                    goWeb("会员成长", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userVip/userGrowInfo?token=" + ISpUtil.getString("access_token"));
                } else {
                    // Non-members must grant both camera and storage before the QR scanner opens.
                    // RxPermissions emits true only when every requested permission is granted.
                    new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            ISkipActivityUtil.startIntent(getActivity(), ScanQrcodeActivity.class);
                        } else {
                            ToastUtil.showToast("请打开相机和存储权限！");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void goWeb(String title, String url) {
        // AgentActvity reads the page from the "url" key and the heading from the "title" key.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ISkipActivityUtil.startIntent(getActivity(), AgentActvity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        // 与 initView() 中的注册对应，防止内存泄漏
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void doLoginNew() {
        // Every login prompt on this screen goes through this one helper.
        MyUtils.DoLoginAndExp(getActivity());
    }


    /**
     * 按名称获取 mipmap 图片资源 id。若图片名字不存在，会返回0
     *
     * @param resName 资源名称
     */
    public static int getDrawableId(Context context, String resName) {
        // getIdentifier returns 0 for an unknown name; the catch also maps exceptions, such as a
        // null context, to 0.
        try {
            return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void showCreatFaSuccess(String msg) {
        // Setting the cached family flag at once stops creat_family and add_people from reopening
        // the dialog before the refetch lands. The loading view shown here is hidden in
        // showUserMsgSuccess.
        ToastUtil.showToast("创建成功");
        ISpUtil.setInt("user_family_flag", 1);
        changeFamilyFlag = true;
        presenter.getUserMsg();
        showLoading();
    }

    @Override
    public void showCreatFFailed(String code, String errorMessage) {
        // Only the server's message is shown; the name dialog and changeFamilyFlag are left
        // unchanged.
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showChangeFamilySuccess(String msg) {
        // The refetch picks up the switched family, and showUserMsgSuccess then posts
        // ChangeFamilyEvents.
        changeFamilyFlag = true;
        presenter.getUserMsg();
    }


    @Override
    public void showChangeFamilyailed(String code, String errorMessage) {
        // changeFamilyFlag stays false here because it is only set on success.
        ToastUtil.showToast(errorMessage);
    }


    /**
     * Close cancels the dialog. Sure submits only a non-blank name and leaves the dialog open.
     */
    private void showModifyNickDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.close) {
                    setFamilyNamedialog.cancel();
                } else if (id == R.id.sure) {
                    if (StringUtils.isNotBlank(Fname)) {
                        presenter.creatFamily(Fname);
                    }
                }
            }
        };
        if (setFamilyNamedialog != null) {
            setFamilyNamedialog.cancel();
        }
        // Reset so that Sure does nothing until the user types in this new dialog.
        Fname = null;
        setFamilyNamedialog = new CusDialog(getActivity());
        setFamilyNamedialog.setLayoutId(R.layout.dialog_creat_family_name)
                .setOnClickListener(R.id.sure, click)
                .setOnClickListener(R.id.close, click).setCanCanceloutSide(false)
                .show();
        TextView textView = (TextView) setFamilyNamedialog.getView(R.id.limit);
        EditText editText = (EditText) setFamilyNamedialog.getView(R.id.nickname);
        // The counter starts from the field's current length against the 12-character limit.
        textView.setText(editText.length() + "/" + "12");
        TextView txt = (TextView) setFamilyNamedialog.getView(R.id.txt);
        // The hint text shows only while the field is empty.
        txt.setVisibility(editText.length() != 0 ? View.GONE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                // Trimming means input made only of spaces counts as blank, so Sure sends nothing.
                Fname = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Up to 12 characters the counter follows the text, for example "5/12". At 13 or
                // more a toast is shown instead, and the counter keeps its last value.
                if (editText.length() < 13) {
                    textView.setText(s.length() + "/" + "12");
                } else {
                    ToastUtil.showToast("最多能输入12个字符");
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh refetches; both response callbacks call finishRefresh.
        presenter.getUserMsg();
    }
}
