package com.quaririx.guoguoyy.module.user.login.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;

/**
 * Callbacks of LoginPresenter and NewLoginPresenter. Unlike NLoginView, a failed login passes only
 * the message, while a failed user-info request passes the code too.
 */
public interface ILoginView extends XBaseView {
    void showLoginSuccess(Login_bean bean);
    void showLoginFailed(String msg);
    void doSuccess();
    void showUserMsgSuccess(UserMsgBean bean);
    void showUserMsgFailed(String code,String msg);
    void doUserMsgSuccess();
    void showYZMSuccess(YzmBean bean);
    void showYZMFailed(String msg);
}
