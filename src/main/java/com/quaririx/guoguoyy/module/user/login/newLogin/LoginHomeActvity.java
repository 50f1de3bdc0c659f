/*
 * Drives a login screen that offers two ways in: a phone number with a six-digit code, and a
 * WeChat authorization. Both are handed to NLoginPresenter, whose NLoginView callbacks send the
 * user to phone binding, base profile setup or the home screen. Text listeners keep the submit
 * button enabled only for valid input, and a successful code request starts a 60-second resend
 * countdown. On first launch a privacy dialog must be accepted, which stores a flag and requests
 * runtime permissions. The WeChat code arrives through EventBus, so the registration in initView
 * is paired with the unregistration in onDestroy.
 */
package com.quaririx.guoguoyy.module.user.login.newLogin;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.Constant;
import com.quaririx.guoguoyy.events.WxCodeEvents;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.BindPhoneActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.login.newLogin.presenter.NLoginPresenter;
import com.quaririx.guoguoyy.module.user.login.newLogin.view.NLoginView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.MClearEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TextWatcher for both input fields, so any edit in either field re-runs the
 * submit-button check.
 */
public class LoginHomeActvity extends XBaseActivity<NLoginPresenter> implements NLoginView, TextWatcher {
    @BindView(R.id.editText1)
    MClearEditText editText1;
    @BindView(R.id.editText2)
    MClearEditText editText2;
    @BindView(R.id.getYZM)
    MaterialButton getYZM;
    @BindView(R.id.ok)
    MaterialButton ok;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Phone number and code captured at the moment the submit button is pressed.
     */
    private String phoneStr;
    private String yzmStr = "";
    /**
     * Created in regToWx; weChatLogin reads it, so regToWx must run first.
     */
    public IWXAPI api;
    /**
     * Gate checked in CodeBus; with its initial value of 1, every received WeChat code triggers a
     * login.
     */
    private int wxFlag = 1;
    private String wxLoginCode;
    private String yys;
    /**
     * Kept so that a second ShowPraviteDialog call can cancel the earlier dialog before showing a
     * new one.
     */
    private CusDialog praviteDialog;
    /**
     * Copied from the "wx" intent extra, defaulting to 0; a value of 1 starts the WeChat login at
     * once when the screen opens.
     */
    private int wxLL = 0;
    /**
     * Subscription of the resend countdown, held so onDestroy can stop it and no button updates
     * reach a destroyed screen.
     */
    private Disposable disposable;

    @Override
    protected NLoginPresenter createPresenter() {
        return new NLoginPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_login_home;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        // Registered before the branch below, so it also happens on the path that finishes
        // immediately; onDestroy unregisters in both cases.
        EventBus.getDefault().register(this);
        // When MyUtils.isLoginOrHaveExp() holds, the login UI is never built and the user goes
        // straight to the home screen.
        if (MyUtils.isLoginOrHaveExp()){
            ISkipActivityUtil.startIntent(this, HomeActvity.class);
            finish();
        }else {
            initUi();
        }

    }

    private void initUi() {
        showPraviteMsg();
        initXieYi();
        wxLL = getIntent().getIntExtra("wx", 0);

        // Must come before weChatLogin below, which dereferences api.
        regToWx();
        setBarIsLight(true);
        if (wxLL == 1){
            weChatLogin();
        }

        editText1.addTextChangedListener(this);
        editText2.addTextChangedListener(this);
    }
    /**
     * The submit button is enabled only when the code is exactly 6 characters after trimming and
     * the phone passes XUtil.isMobile; for example, 5 code digits or an invalid phone leave it
     * disabled.
     */
    private void iseabled() {
        if (editText2.getText().toString().trim().length() == 6 && XUtil.isMobile(editText1.getText().toString().trim())) {
            ok.setEnabled(true);
        } else {
            ok.setEnabled(false);
        }
    }

    private void regToWx() {
        // Creates the SDK handle with signature checking off, then registers the same app id with
        // the WeChat client.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Runs on the main thread because EventBus delivers it with ThreadMode.MAIN. It differs from
     * the phone login only in its first two arguments (the WeChat code and an empty code) and its
     * fourth argument (3 instead of 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CodeBus(WxCodeEvents event) {
        wxLoginCode = event.getWxCode();
        if (wxFlag == 1) {
            presenter.login(wxLoginCode, "", 2, 3, Constant.U_TOKEN, 1);
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * 调用微信
     */
    private void weChatLogin() {
        // Without the WeChat client no request is sent and only a toast is shown, so no code event
        // will follow.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您的设备未安装微信客户端");
        } else {
            ISpUtil.getBoolean("SP_WX_SHARE_LOGIN");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_yy_login";
            api.sendReq(req);
        }
    }

    /**
     * 验证码登录或者微信登录成功
     */
    @Override
    public void showLoginSuccess(Login_bean bean) {
        // Re-enables the button that was disabled on submit, in case the user returns to this
        // screen.
        ok.setEnabled(true);
        XUtil.closeSoftKeyboard();
        // 1、判断是否绑定手机号
        if (TextUtils.isEmpty(bean.getPhoneNo())) {// 没有绑定手机号
            ISkipActivityUtil.startIntent(this, BindPhoneActvity.class);
            finish();
        } else {
            //2、判断是否是会员，直接获取会员状态
            presenter.getUserMsg();
        }
    }

    /**
     * 验证码登录或者微信登录失败
     */
    @Override
    public void showLoginFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
        ok.setEnabled(true);
    }

    @Override
    public void doSuccess() {

    }

    /**
     * 获取会员情况成功
     */
    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {

    }

    /**
     * 获取会员情况失败
     */
    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // Code "040001" sends the user to base profile setup instead of showing an error; code
        // must not be null, or equals throws.
        if (code.equals("040001")) {
            ISkipActivityUtil.startIntent(this, SetBaseMsgActvity.class);
            finish();
        } else {
            ToastUtil.showToast(errorMessage);
        }
    }

    /**
     * 真正获取到会员情况回调
     */
    @Override
    public void doUserMsgSuccess() {
        ISkipActivityUtil.startIntent(this, HomeActvity.class);
        finish();
    }

    /**
     * 验证码获取成功
     *
     * @param yzmBean
     */

    @Override
    public void showYZMSuccess(YzmBean yzmBean) {
        ToastUtil.showToast("验证码已发送");
        // The countdown starts only after the server confirms sending, so a failed request leaves
        // the button usable.
        cutDown();
    }

    /**
     * 验证码获取失败
     *
     * @param errorMessage
     */
    @Override
    public void showYZMFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
    /**
     * Description： 监听事件
     **/
    @OnClick({R.id.getYZM, R.id.ok, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getYZM:
                // The same trimmed phone check as iseabled, done here because the code button is
                // not gated by that check.
                if (XUtil.isMobile(editText1.getText().toString().trim())) {
                    presenter.getYzm(editText1.getText().toString().trim());
                } else {
                    ToastUtil.showToast("请输入合法手机号");
                }
                break;
            case R.id.ok:
                phoneStr = editText1.getText().toString().trim();
                yzmStr = editText2.getText().toString().trim();
                // Relies on iseabled having enabled the button, so the inputs are not re-validated
                // here.
                presenter.login(phoneStr, yzmStr, 2, 2, Constant.U_TOKEN, 1);

                // Disabled to stop repeated submissions; showLoginSuccess or showLoginFailed turns
                // it back on.
                ok.setEnabled(false);

                break;
            case R.id.wx:
                weChatLogin();
                break;
        }
    }

    /**
     * description: 处理协议文字
     */
    private void initXieYi() {
        String text = xieyi.getText().toString();
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF81D8CF"));
        // Colors the last 6 characters and the range from 14 to 8 characters before the end; for a
        // 30-character text that is [24,30) and [16,22). The text must be at least 14 characters
        // long, or setSpan throws.
        ss.setSpan(foregroundColorSpan, text.length() - 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF81D8CF")), text.length() - 14, text.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 获取点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/privacyPolicy");
                ISkipActivityUtil.startIntent(LoginHomeActvity.this, AgentActvity.class, bundle);
            }
        };
        // Uses the same range as the color span, so the colored words are the ones that open the
        // privacy policy page.
        ss.setSpan(clickableSpan1, text.length() - 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 获取点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userAgreement");
                ISkipActivityUtil.startIntent(LoginHomeActvity.this, AgentActvity.class, bundle);
            }
        };
        // This second range opens the user agreement.
        ss.setSpan(clickableSpan2, text.length() - 14, text.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void cutDown() {
        // The interval emits 0..60 because of take(61), and map turns these into 60..0, so the
        // button shows 60s down to 0s, about once a second, and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long time) throws Exception {
                        return 60 - time;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //在开始执行的时候将 text灰色不可点击。
                        getYZM.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long num) {
                        getYZM.setText(num + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Only on completion does the button become clickable again, now with
                        // resend text.
                        getYZM.setEnabled(true);
                        getYZM.setText("未收到,重发");
                    }
                });
    }

    /**
     * 数据输入的监听
     */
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


    @Override
    protected void onDestroy() {
        // Stops the countdown first so no tick updates the button after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void ShowPraviteDialog() {
        if (praviteDialog != null) {
            // Cancels any dialog already showing so that two copies never stack.
            praviteDialog.cancel();
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.no:
                        // Declining the privacy terms closes this screen.
                        finish();
                        break;
                    case R.id.yes:
                        // Stores the flag that makes showPraviteMsg skip the dialog on later
                        // launches.
                        ISpUtil.setString("have_pravite", "yes");
                        // 申请权限
                        askPermission();
                        break;
                }
            }
        };

        praviteDialog = new CusDialog(this);
        praviteDialog.setLayoutId(R.layout.dialog_xieyi)
                .setOnClickListener(R.id.no, click)
                .setOnClickListener(R.id.yes, click)
                .setCanCanceloutSide(false)
                .show();


        String text = getResources().getText(R.string.xie).toString();
        // A local TextView inside the dialog that hides the xieyi field; the spans below go on
        // this view, not on the screen's link text.
        TextView xieyi = praviteDialog.getText(R.id.msg);
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6EA8FF"));

        // These ranges leave out the final character: for a 40-character string they are [35,39)
        // and [30,34). The string must have at least 10 characters.
        ss.setSpan(foregroundColorSpan, text.length() - 5, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EA8FF")), text.length() - 10, text.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 获取点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/privacyPolicy");
                ISkipActivityUtil.startIntent(LoginHomeActvity.this, AgentActvity.class, bundle);
            }
        };
        ss.setSpan(clickableSpan1, text.length() - 5, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 获取点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/userAgreement");
                ISkipActivityUtil.startIntent(LoginHomeActvity.this, AgentActvity.class, bundle);
            }
        };
        ss.setSpan(clickableSpan2, text.length() - 10, text.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi.setText(ss);
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void askPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // The result is ignored, so login continues whether or not any of the four permissions is
        // granted.
        rxPermissions
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                });
    }

    /**
     * 初次打开app，是否弹隐私授权弹窗
     */
    private void showPraviteMsg() {
        String s = ISpUtil.getString("have_pravite");
        // An empty stored value means the terms were never accepted, so the dialog is shown; any
        // other value goes straight to the permission request.
        if (s.equals("")) {
            ShowPraviteDialog();
        } else {
            //已经同意  开始申请权限
            askPermission();
        }
    }


}
