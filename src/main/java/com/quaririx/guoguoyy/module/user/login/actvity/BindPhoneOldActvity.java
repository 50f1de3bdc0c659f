/*
 * Runs a two-step phone binding screen. The first panel takes a phone number; once it passes the
 * mobile check, the second panel slides in, a verification code is requested and, on success, a
 * 60-second resend countdown starts. When the code view reports a finished code, the confirm
 * button appears and sends phone and code to the presenter. The presenter answers through the view
 * callbacks, which chain bind, token refresh and user info load before posting a login event.
 * phoneStr and yzmStr carry the state shared between the clicks and those callbacks.
 */
package com.quaririx.guoguoyy.module.user.login.actvity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.LoginEvent;
import com.quaririx.guoguoyy.module.user.login.bean.BindPhoneBean;
import com.quaririx.guoguoyy.module.user.login.bean.RefTokenBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.login.presenter.BindPresenter;
import com.quaririx.guoguoyy.module.user.login.view.IBindPhoneView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.jyn.vcview.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneOldActvity extends XBaseActivity<BindPresenter> implements
        IBindPhoneView, VerificationCodeView.OnCodeFinishListener {

    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.next1)
    AppCompatImageButton next1;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;

    @BindView(R.id.yzm_msg)
    TextView yzmMsg;
    @BindView(R.id.count_down)
    Button countDown;
    @BindView(R.id.verifView)
    VerificationCodeView verifView;
    @BindView(R.id.login_sure)
    MaterialButton loginSure;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    /**
     * Set only after the number passes the mobile check on next1; the resend and confirm clicks
     * reuse it.
     */
    private String phoneStr;
    /**
     * Starts empty; onComplete fills it with the finished code that confirm sends.
     */
    private String yzmStr = "";

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    /**
     * Android accepts requestWindowFeature only before content is added to the window, so the
     * title is removed here, next to returning the layout.
     */
    @Override
    protected int getLayout() {
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.actvity_bind_phone_old;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        // Routes onTextChange and onComplete from the code view to this activity, which uses them
        // to hide or show the confirm button.
        verifView.setOnCodeFinishListener(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * All five bound clicks land here and are told apart by view id; close1 and close2 both just
     * finish the screen.
     */
    @OnClick({R.id.close1, R.id.close2, R.id.count_down, R.id.login_sure,R.id.next1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next1:
                //动画
                if (XUtil.isMobile(editText1.getText().toString().trim())){
                    cons1.setVisibility(View.GONE);
                    cons2.setVisibility(View.VISIBLE);
                    float curTranslationX = cons2.getTranslationX();
                    // Slides the code panel in from one screen width to the right back to its
                    // current offset: on a 1080 px wide screen with a starting offset of 0,
                    // translationX runs from 1080 to 0 over 300 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(cons2,"translationX",ScreenUtil.getScreenWidth(this),curTranslationX);
                    animator.setDuration(300);
                    animator.start();
                    phoneStr = editText1.getText().toString().trim();
                    // Called with a null view and true, so the code view takes focus as soon as
                    // the panel appears.
                    verifView.onFocusChange(null,true);
                    // The result arrives in showYzmSuccess or showYzmFailed, and the countdown
                    // starts only on success.
                    presenter.getYzm(phoneStr);
                }else {
                    ToastUtil.showToast("请输入合法手机号码");
                }

                break;
            case R.id.login_sure:
                // Sends the stored number and the last finished code; the answer arrives in
                // showBindSuccess or showBindFailed.
                presenter.Bind(phoneStr, yzmStr);
                break;
            case R.id.close1:
                finish();
                break;
            case R.id.close2:
                finish();
                break;
            case R.id.count_down:
                // Resend reuses phoneStr from the first panel; cutDown keeps this button disabled
                // while the countdown runs.
                presenter.getYzm(phoneStr);
                break;



        }
    }

    @Override
    public void showYzmSuccess(YzmBean successMessage) {
        ToastUtil.showToast("验证码已发送");
        cutDown();
        yzmMsg.setText("验证码已发送至" + XUtil.dosubtext(phoneStr));
    }

    @Override
    public void showYzmFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showBindSuccess(BindPhoneBean bindPhoneBean) {
        // A validFlag of -1 shows the mismatch toast and keeps the screen open for another try; 1
        // shows success, then refreshFlag picks the next step; any other value does nothing.
        if (bindPhoneBean.getValidFlag() == -1) {
            ToastUtil.showToast("验证码不匹配,请重试");
        } else if (bindPhoneBean.getValidFlag() == 1) {
            ToastUtil.showToast("绑定成功");
            // With refreshFlag 1 the chain continues through showRefTOkenSuccess, getUserMsg and a
            // posted LoginEvent; with -1 the user goes to SetBaseMsgActvity and this screen
            // closes.
            if (bindPhoneBean.getRefreshFlag() == 1) {
                presenter.RefToken();
            } else if (bindPhoneBean.getRefreshFlag() == -1) {
                ISkipActivityUtil.startIntent(this, SetBaseMsgActvity.class);
                finish();
            }
        }
    }

    @Override
    public void showBindFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showRefTOkenSuccess(RefTokenBean bean) {
        // User data is loaded only after the token refresh has succeeded.
        presenter.getUserMsg();
    }

    @Override
    public void showRefTOkenFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
        // Posted on the default EventBus so subscribers elsewhere can react to the login; this
        // screen does not finish itself here.
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // Two specific codes route to other screens instead of showing a toast; 040001 opens this
        // same activity again as a new instance.
        if (code.equals("040008")) {
            ISkipActivityUtil.startIntent(this, SetBaseMsgActvity.class);
        } else if (code.equals("040001")) {
            ISkipActivityUtil.startIntent(this, BindPhoneOldActvity.class);
        } else {
            ToastUtil.showToast(errorMessage);
        }
    }

    private void cutDown() {
        // interval(0, 1 s) emits 0, 1, 2 and onward immediately, and take(61) keeps 0 through 60.
        // The map turns these into 60 down to 0, so the button reads 60s through 0s. Ticks are
        // moved to the main thread before they touch the views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//60s
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        //转为剩余秒数
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //取消发送验证码按钮
                        countDown.setEnabled(false);
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

                // The subscription is passed to addDisposable from XBaseActivity rather than kept
                // in this class.
                addDisposable(d);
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

                //发送验证码按钮
                countDown.setEnabled(true);
                // After the last tick (0s), the button is enabled again with the resend text, and
                // the sent-to message is cleared.
                countDown.setText("未收到，重新发送");
                yzmMsg.setText("");
            }
        });
    }

    @Override
    public void onTextChange(View view, String content) {
        // Deleting below six characters hides confirm until onComplete reports a finished code
        // again.
        if (content.length()<6){
            loginSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete(View view, String content) {
        yzmStr = content;
        loginSure.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOrientation() {

    }


    @Override
    protected void onDestroy() {
        // If no user number is stored by the time the screen closes, every value in ISpUtil is
        // removed.
        if (ISpUtil.getString("user_no").length() < 1) {
            ISpUtil.removeAll();
        }
        super.onDestroy();
    }

}
