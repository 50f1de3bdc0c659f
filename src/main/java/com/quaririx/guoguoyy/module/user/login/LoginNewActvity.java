/*
 * Runs a two-path login screen: a phone number plus SMS code, or WeChat authorization, both sent
 * through NewLoginPresenter.login and answered via the ILoginView callbacks. A number accepted by
 * the first panel slides in the code panel and requests a code, and a completed code entry reveals
 * the login button. WeChat login sends an auth request, and the returned code comes back as a
 * WxCodeEvents on the EventBus, which CodeBus passes to login. After login, an empty phone number
 * routes to BindPhoneOldActvity; otherwise user info is fetched, and doUserMsgSuccess broadcasts
 * LoginEvent. EventBus registration in initView must stay paired with unregistration in onDestroy,
 * which also stops the resend countdown.
 */
package com.quaririx.guoguoyy.module.user.login;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.Constant;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.events.WxCodeEvents;
import com.quaririx.guoguoyy.module.user.login.actvity.BindPhoneOldActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.login.presenter.NewLoginPresenter;
import com.quaririx.guoguoyy.module.user.login.view.ILoginView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.jyn.vcview.VerificationCodeView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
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

public class LoginNewActvity extends XBaseActivity<NewLoginPresenter> implements ILoginView, VerificationCodeView.OnCodeFinishListener {
    /**
     * Passed as the third argument to every presenter.login call in this screen, for both the SMS
     * and the WeChat path.
     */
    private static final int SERVICE_TYPE_LOGIN = 2;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    @BindView(R.id.cons3)
    ConstraintLayout cons3;
    @BindView(R.id.count_down)
    Button countDown;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.login_sure)
    MaterialButton loginSure;
    @BindView(R.id.verifView)
    VerificationCodeView verifView;
    private int mScreenWidthDp;
    private int mScreenHeightDp;
    private TextView switchTV;
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private TokenResultListener mTokenListener;
    private int type = 0;
    private ProgressDialog mProgressDialog;
    private String token;
    private String yys;
    private Disposable disposable;
    /**
     * Starts empty and is filled only by onComplete, so a login_sure tap before any completed
     * entry sends an empty code.
     */
    private String yzmStr = "";
    /**
     * Set only when next1 accepts a valid number; the resend button reuses this stored value
     * rather than re-reading the edit text.
     */
    private String phoneStr;
    @BindView(R.id.yzm_msg)
    TextView yzmMsg;
    public IWXAPI api;
    private String wxLoginCode;

    /**
     * Stays 1 because nothing here reassigns it, so every WxCodeEvents received triggers a login
     * request.
     */
    private int wxFlag = 1;
    /**
     * Read from the "wx" intent extra with default 0; a value of 1 makes initView start WeChat
     * authorization immediately.
     */
    private int wxLL = 0;

    @Override
    protected NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }


    @Override
    public void setOrientation() {
    }

    @Override
    protected int getLayout() {
        // Android requires requestWindowFeature before content is added to the window, so it is
        // called here next to returning the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.actvity_login;
    }

    @Override
    protected void initView() {
        // Without this registration CodeBus never receives the WeChat code; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        wxLL = getIntent().getIntExtra("wx", 0);
        // Must run before weChatLogin, because api is created here and the auto-start below
        // dereferences it.
        regToWx();
        setBarIsLight(true);
        setBack(null);
        // Routes code-entry progress to onTextChange and onComplete, which toggle the login
        // button.
        verifView.setOnCodeFinishListener(this);
        if (wxLL == 1) {
            weChatLogin();
        }
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, so the presenter
     * call starts from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CodeBus(WxCodeEvents event) {
        wxLoginCode = event.getWxCode();
        if (wxFlag == 1) {
            // The WeChat code takes the place of the phone number with an empty verification code,
            // and the fourth argument is 3 instead of the 2 used by the SMS path.
            presenter.login(wxLoginCode, "", SERVICE_TYPE_LOGIN, 3, Constant.U_TOKEN, 1);
        }

    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onDestroy() {
        // Null until the first countdown subscribes, i.e. when no code was ever sent successfully.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void showLoginSuccess(Login_bean bean) {
        XUtil.closeSoftKeyboard();
        // An account with no phone number is sent to bind one, and this screen closes without
        // fetching user info.
        if(bean.getPhoneNo().isEmpty()){
            ToastUtil.showToast("请绑定手机号");
            ISkipActivityUtil.startIntent(LoginNewActvity.this, BindPhoneOldActvity.class);
            finish();
            return;
        }
        // The outcome returns through showUserMsgFailed or doUserMsgSuccess, each of which
        // finishes this screen.
        presenter.getUserMsg();
    }

    @Override
    public void showLoginFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void doSuccess() {

    }


    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // Code 040001 opens SetBaseMsgActvity; any other code only shows the message; both
        // branches then close this screen.
        if (code.equals("040001")) {
            ISkipActivityUtil.startIntent(LoginNewActvity.this, SetBaseMsgActvity.class);
        } else {
            ToastUtil.showToast(errorMessage);
        }
        finish();
    }

    @Override
    public void doUserMsgSuccess() {
        // Subscribers to LoginEvent are notified before this screen closes.
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @OnClick({R.id.close1, R.id.close2, R.id.count_down, R.id.next1, R.id.login_sure, R.id.wx2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close2:
                finish();
                break;
            case R.id.close1:
                finish();
                break;
            case R.id.next1:
                // The number is trimmed before validation and stored trimmed, so surrounding
                // spaces never reach the presenter.
                if (XUtil.isMobile(editText1.getText().toString().trim())) {
                    cons2.setVisibility(View.GONE);
                    cons3.setVisibility(View.VISIBLE);
                    float curTranslationX3 = (float) cons3.getTranslationX();
                    // Animates translationX from the full screen width back to its current value,
                    // so with a 1080-pixel screen and translation 0 the panel slides in from
                    // x=1080 to 0 over 300 ms.
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(cons3, "translationX", new float[]{ScreenUtil.getScreenWidth(this), curTranslationX3});
                    animator2.setDuration(300);
                    animator2.start();
                    phoneStr = editText1.getText().toString().trim();
                    verifView.onFocusChange(null,true);
                    presenter.getYzm(phoneStr);
                } else {
                    ToastUtil.showToast("请输入合法手机号码");
                }
                break;

            case R.id.count_down:
                presenter.getYzm(phoneStr);
                break;

            case R.id.login_sure:
                // SMS login passes 2 as the fourth argument, versus 3 for the WeChat code in
                // CodeBus.
                presenter.login(phoneStr, yzmStr, SERVICE_TYPE_LOGIN, 2, Constant.U_TOKEN, 1);
                break;
            case R.id.wx2:
                weChatLogin();
                break;
        }
    }

    @Override
    public void showYZMSuccess(YzmBean yzmBean) {
        ToastUtil.showToast("验证码已发送");
        // The countdown starts only after the server confirms the send, so a failed request leaves
        // the button enabled.
        cutDown();
        yzmMsg.setText("验证码已发送至" + XUtil.dosubtext(phoneStr));
    }

    @Override
    public void showYZMFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }


    @Override
    public void onTextChange(View view, String content) {
        // Deleting below six characters hides the button again; only onComplete shows it, so a
        // shortened code cannot be submitted.
        if (content.length() < 6) {
            loginSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete(View view, String content) {
        yzmStr = content;
        loginSure.setVisibility(View.VISIBLE);

    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void weChatLogin() {
        // Without WeChat installed only a toast is shown and no auth request is sent.
        if (!api.isWXAppInstalled()) {

            ToastUtil.showToast("您的设备未安装微信客户端");
        } else {
            ISpUtil.getBoolean("SP_WX_SHARE_LOGIN");
            //获取用户信息前的必要步骤
            SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "wechat_sdk_yy_sample";
            //向微信发送请求
            api.sendReq(req);
        }
    }

    private void cutDown() {
        // interval(0, 1s).take(61) emits 0..60, mapped to 60 - n, so the button shows 60s
        // immediately, then 59s, down to 0s after 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60 + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            // Disables the button before the first tick, blocking repeated code requests while
            // counting.
            @Override
            public void accept(Disposable disposable) throws Exception {
                countDown.setEnabled(false);
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can stop the ticks; each new countdown overwrites the stored
                // handle.
                disposable = d;
            }

            @Override
            public void onNext(Long num) {
                countDown.setText(num + "s");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                // Runs after the final 0s tick, re-enabling resend and clearing the sent-to
                // message.
                countDown.setEnabled(true);
                countDown.setText("未收到，重新发送");
                yzmMsg.setText("");
            }
        });
    }
}
