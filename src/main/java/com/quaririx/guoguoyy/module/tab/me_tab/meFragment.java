/*
 * The fragment shows a profile header (avatar, nickname, due date, age, height) built from values
 * read through ISpUtil, and swaps in a placeholder layout when MyUtils.isLoginOrHaveExp is false.
 * setView is the only render path. It runs from initView, after a successful user fetch by the
 * presenter, and on login, logout and expectation-change events. A user-message-change event asks
 * the presenter to fetch again, and that fetch's success then re-renders. Clicks open
 * settings-style activities or send the user to login first, and EventBus registration in initView
 * is paired with unregistration in onDestroyView.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseFragment;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.events.UserExpectChangeEvent;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.ExpectedActivity;
import com.quaririx.guoguoyy.module.user.setting.IdentifyInfoNewActivity;
import com.quaririx.guoguoyy.module.user.setting.SettingActivity;
import com.quaririx.guoguoyy.module.user.setting.SystemMsgActivity;
import com.quaririx.guoguoyy.module.user.setting.feedback.FeedBackActivity;
import com.quaririx.guoguoyy.module.user.vip.ScanQrcodeActivity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only the user-message callbacks of MeFrView do anything here; the create and change-family
 * callbacks are left empty.
 */
public class meFragment extends XBaseFragment<MeTabPresenter> implements MeFrView {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.yutime)
    TextView yutime;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.hight)
    TextView hight;
    @BindView(R.id.bb)
    ImageView bb;
    /**
     * Shown only in the logged-in or has-expectation state and hidden otherwise, so the views it
     * contains disappear for guests.
     */
    @BindView(R.id.group)
    Group group;
    RxPermissions rxPermissions;

    @Override
    protected MeTabPresenter createPresenter() {
        return new MeTabPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    protected void initView() {
        // Must happen before any event is posted for the four @Subscribe methods to fire; it is
        // undone in onDestroyView.
        EventBus.getDefault().register(this);
        rxPermissions =new RxPermissions(this);
        // Renders at once from stored values, so the header is filled before any network result
        // arrives.
        setView();
    }

    @Override
    protected void loadData() {
        // Fetches only on a full login; the weaker isLoginOrHaveExp state still renders from
        // stored values without a fetch.
        if (MyUtils.isLogin()) {
            presenter.getUserMsg();
        }
    }

    @Override
    public void showCreatFaSuccess(String successMessage) {

    }

    @Override
    public void showCreatFFailed(String code, String errorMessage) {

    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
        // The bean is not read; setView pulls every field from ISpUtil again.
        setView();
    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // The null check guards equals; any other failure code is silently ignored.
        if (code!=null&&code.equals("040008")){
            ISkipActivityUtil.startIntent(getActivity(), SetBaseMsgActvity.class);
        }
    }

    @Override
    public void showChangeFamilySuccess(String successMessage) {

    }

    @Override
    public void showChangeFamilyailed(String code, String errorMessage) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(LoginEvent message) {
        setView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent3(UserMsgChangeEvent message) {
        // Triggers a refetch instead of a direct re-render; showUserMsgSuccess then calls setView.
        presenter.getUserMsg();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent4(UserExpectChangeEvent message) {
        setView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent2(LogoutEvent message) {
        setView();
    }

    private void setView() {
        if (MyUtils.isLoginOrHaveExp()) {
            group.setVisibility(View.VISIBLE);
            String url = ISpUtil.getString("user_photo_url");
            // A blank URL skips the load, leaving whatever image headImg already shows.
            if (StringUtils.isNotBlank(url)) {
                Glide.with(getContext()).load(url.trim())
                        .transform(
                                new CenterCrop()
                                , new RoundedCorners(ScreenUtil.dp2px(getContext(), 30)))
                        .into(headImg);
            }
            // An empty stored nickname falls back to a fixed default name.
            name.setText(ISpUtil.getString("user_nick_name").isEmpty() ? "果果" : ISpUtil.getString("user_nick_name"));
            yutime.setText("预产期：" + ISpUtil.getString("user_yutime"));
            // Concatenating with an empty string passes a String; setText with a bare int would be
            // taken as a resource id.
            age.setText(ISpUtil.getInt("user_age")+ "");
            hight.setText(ISpUtil.getString("user_hight"));
        } else {
            group.setVisibility(View.GONE);
            // Resets the avatar to the default icon so a logged-out user does not keep the
            // previous photo.
            Glide.with(getContext()).load(R.mipmap.icon_head)
                    .into(headImg);
            name.setText("马上登录");
            yutime.setText("点击登录 享受更多精彩信息");
            age.setText("--");
            hight.setText("--");
        }
    }


    /**
     * The switch below matches on R.id constants; a clicked id with no matching case reaches
     * default and does nothing.
     */
    @OnClick({2131296438, 2131297843, 2131296461, 2131296847, 2131296460, 2131296464, 2131297144, 2131297862,
            2131296406})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xiugai:
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), IdentifyInfoNewActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.bt_modifyexpect:
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), ExpectedActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.btn_message:
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), SystemMsgActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.btn_setting:
                // Settings need a full login, unlike the other entries, which also accept the
                // has-expectation state.
                if (MyUtils.isLogin()) {
                    ISkipActivityUtil.startIntent(getActivity(), SettingActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.btn_kefu:
                if (MyUtils.isLoginOrHaveExp()) {
                    ISkipActivityUtil.startIntent(getActivity(), FeedBackActivity.class);
                } else {
                    doLoginNew();
                }
                break;
            case R.id.bb:
                // Asks for both permissions on each tap; RxPermissions emits true only if every
                // requested permission is granted.
                new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        ISkipActivityUtil.startIntent(getActivity(), ScanQrcodeActivity.class);
                    } else {
                        ToastUtil.showToast("请打开相机和存储权限！");
                    }
                });
                break;
            case R.id.head_img:
            // Falls through with head_img, so both views open login for guests and do nothing for
            // logged-in users.
            case R.id.name:
                if (!MyUtils.isLoginOrHaveExp()) {
                    doLoginNew();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so no event handler touches views that are
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void doLoginNew() {
        // One helper for every guest branch in the click handler, so each of them starts the same
        // login flow.
        MyUtils.DoLoginAndExp(getActivity());
    }
}
