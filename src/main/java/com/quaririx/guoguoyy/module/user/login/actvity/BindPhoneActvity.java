/*
 * Binds a phone number to the account using an SMS code, enabling the ok button only while the
 * code is six characters and the number passes XUtil.isMobile. A successful code request starts a
 * 60-second countdown on the getYZM button. The bind result's validFlag and refreshFlag choose
 * between an error toast, a token refresh, or a direct user-info fetch; a refreshed token also
 * leads to getUserMsg, whose success opens HomeActvity. The user-info error code decides whether
 * to go to SetBaseMsgActvity, reopen this screen, or stay with a toast. On destroy, stored
 * preferences are wiped when no user_no is saved, and the countdown is disposed.
 */
package com.quaririx.guoguoyy.module.user.login.actvity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.bean.BindPhoneBean;
import com.quaririx.guoguoyy.module.user.login.bean.RefTokenBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.login.presenter.BindPresenter;
import com.quaririx.guoguoyy.module.user.login.view.IBindPhoneView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.MClearEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindPhoneActvity extends XBaseActivity<BindPresenter> implements IBindPhoneView, TextWatcher {

    @BindView(R.id.editText1)
    MClearEditText editText1;
    @BindView(R.id.editText2)
    MClearEditText editText2;
    @BindView(R.id.getYZM)
    MaterialButton getYZM;
    @BindView(R.id.ok)
    MaterialButton ok;
    private Disposable disposable;

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bind_phone;
    }

    @Override
    protected void initView() {
        setBarIsLight(true);
        editText1.addTextChangedListener(this);
        editText2.addTextChangedListener(this);
    }

    /**
     * Recomputed after every edit of either field; for example a six-character code with a number
     * isMobile rejects keeps ok disabled, and a seventh character disables it again.
     */
    private void iseabled() {
        if (editText2.getText().toString().trim().length() == 6 && XUtil.isMobile(editText1.getText().toString().trim())) {
            ok.setEnabled(true);
        } else {
            ok.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showYzmSuccess(YzmBean successMessage) {
        ToastUtil.showToast("验证码已发送");
        cutDown();
    }

    @Override
    public void showYzmFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showBindSuccess(BindPhoneBean bindPhoneBean) {
        // validFlag -1 means a code mismatch and 1 means bound; with 1, refreshFlag 1 refreshes
        // the token first, -1 goes straight to getUserMsg, and any other value of either flag
        // shows the account error toast.
        if (bindPhoneBean.getValidFlag() == -1) {
            ToastUtil.showToast("验证码不匹配,请重试");
        } else if (bindPhoneBean.getValidFlag() == 1) {
            ToastUtil.showToast("绑定成功,稍等");
            if (bindPhoneBean.getRefreshFlag() == 1) {
                presenter.RefToken();
            } else if (bindPhoneBean.getRefreshFlag() == -1) {
                presenter.getUserMsg();
            } else {
                ToastUtil.showToast("账号异常!");
            }
        } else {
            ToastUtil.showToast("账号异常!");
        }
    }

    @Override
    public void showBindFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showRefTOkenSuccess(RefTokenBean bean) {
        // Completes the refresh branch by continuing to the same user-info fetch as the
        // refreshFlag -1 branch.
        presenter.getUserMsg();
    }

    @Override
    public void showRefTOkenFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }


    @Override
    public void showUserMsgSuccess(UserMsgBean successMessage) {
        ISkipActivityUtil.startIntent(BindPhoneActvity.this, HomeActvity.class);
        finish();
    }

    @Override
    public void showUserMsgFailed(String code, String errorMessage) {
        // 040008 leads to SetBaseMsgActvity and 040001 starts a new BindPhoneActvity, both closing
        // this one; other codes leave the screen open with a toast.
        if (code.equals("040008")) {
            ISkipActivityUtil.startIntent(BindPhoneActvity.this, SetBaseMsgActvity.class);
            finish();
        } else if (code.equals("040001")) {
            ISkipActivityUtil.startIntent(BindPhoneActvity.this, BindPhoneActvity.class);
            finish();
        }
        else {
            ToastUtil.showToast(errorMessage);
        }
    }

    @OnClick({R.id.getYZM, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getYZM:
                // The number is checked here because getYZM is not gated by iseabled, unlike ok.
                if (XUtil.isMobile(editText1.getText().toString().trim())) {
                    presenter.getYzm(editText1.getText().toString().trim());
                } else {
                    ToastUtil.showToast("请输入合法手机号");
                }
                break;
            case R.id.ok:
                // Reachable only while iseabled has enabled ok, so both inputs already passed its
                // checks when this runs.
                presenter.Bind(editText1.getText().toString().trim(), editText2.getText().toString().trim());
                break;
        }
    }

    private void cutDown() {
        // Emits 0..60 once per second, mapped to 60 - n, so the button reads 60s down to 0s over
        // 61 ticks, the first immediately.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60 + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getYZM.setEnabled(false);
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can stop the ticks.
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
                // Runs after the 0s tick, restoring the button for a resend.
                getYZM.setEnabled(true);
                getYZM.setText("未收到,重发");
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The only TextWatcher hook that acts, so the ok state follows the finished text of either
        // field.
        iseabled();
    }

    @Override
    protected void onDestroy() {
        // Wipes all stored preferences when the stored user_no is empty, before the countdown is
        // disposed.
        if (ISpUtil.getString("user_no").length() < 1) {
            ISpUtil.removeAll();
        }
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }
}
