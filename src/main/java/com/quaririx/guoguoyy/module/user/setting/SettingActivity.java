/*
 * Settings screen: it shows the image cache size and can clear it, keeps the stored boolean
 * "prcg_notie" in step with a switch, opens an about page and two web pages, and logs the user
 * out. initView wires the logout button through a one-second click throttle, then seeds the switch
 * from preferences before attaching its listener. Clearing the cache and logging out each sit
 * behind a confirmation dialog; only the positive button acts, and the negative button just closes
 * the dialog. On logout it clears preferences, posts a LogoutEvent, opens the login home screen,
 * calls TUIKit logout and finishes this activity.
 */
package com.quaririx.guoguoyy.module.user.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.GlideCacheUtil;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.suke.widget.SwitchButton;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends XBaseActivity {
    @BindView(R.id.tx_cache)
    TextView txCache;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.login_out)
    MaterialButton loginOut;

    /**
     * This screen has no presenter; it returns null, so nothing here may call the base class
     * presenter.
     */
    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.main_background);
        setTitle("设置");
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // quick double tap opens one dialog, not two.
        addDisposable(RxView.clicks(loginOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showLogOutDialog()));
        // The size string comes from GlideCacheUtil using the application context and is shown
        // unchanged.
        txCache.setText(GlideCacheUtil.getInstance().getCacheSize(MainApp.getInstance()));
        // The switch is seeded before its listener is attached, so this setChecked call does not
        // write the value back to preferences.
        if (ISpUtil.getBooleanDefIsTrue("prcg_notie")) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Writes under the same key that is read above, so the next visit to this screen
                // shows the last choice.
                if (isChecked) {
                    ISpUtil.setBoolean("prcg_notie", true);
                } else {
                    ISpUtil.setBoolean("prcg_notie", false);
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * r1 is bound here but has no case, so tapping it does nothing; r2 asks to clear the cache, r3
     * opens AboutUsActvity, and r4 and r5 open AgentActvity.
     */
    @OnClick({R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.r2:
                showClearDialog();
                break;
            case R.id.r3:
                ISkipActivityUtil.startIntent(SettingActivity.this, AboutUsActvity.class);
                break;
            case R.id.r4://隐私政策
                // AgentActvity gets a title and a URL made by appending a hash route to the
                // Retrofit base URL, so both web pages follow whichever server getBaseUrl returns.
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私政策");
                bundle2.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/privacyPolicy");
                ISkipActivityUtil.startIntent(SettingActivity.this, AgentActvity.class, bundle2);
                break;
            case R.id.r5:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userAgreement");
                ISkipActivityUtil.startIntent(SettingActivity.this, AgentActvity.class, bundle);
                break;

        }
    }

    private void showClearDialog() {
        new AlertDialog.Builder(this)
                .setTitle("清除缓存")
                .setMessage("删除图片缓存文件")
                .setNegativeButton("取消"
                        , new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // The clear runs only after the user confirms in the dialog.
                                GlideCacheUtil.getInstance()
                                        .clearImageAllCache(MainApp.getInstance());
                                // The label is set to "0KB" directly and the size is not read
                                // again after the clear.
                                txCache.setText("0KB");
                            }
                        })
                .create()
                .show();
    }

    private void showLogOutDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出当前账户！")
                .setNegativeButton("取消"
                        , new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // Stored preferences are cleared before the LogoutEvent is posted,
                                // so any screen that reacts to the event already sees the cleared
                                // state.
                                ISpUtil.removeAll();
                                EventBus.getDefault().post(new LogoutEvent());
                                ToastUtil.showToast("退出成功");
                                ISkipActivityUtil.startIntent(SettingActivity.this, LoginHomeActvity.class);
                                // Both TUIKit callbacks are empty, so whether the logout succeeds
                                // or fails has no effect here, and finish runs without waiting for
                                // either one.
                                TUIKit.logout(new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {

                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }
                                });
                                // This screen closes after the login home screen has been started.
                                finish();
                            }
                        })
                .create()
                .show();
    }
}
