/*
 * Callbacks that NLoginPresenter calls from its request observers: a show method for each success
 * and failure of login, code request and user-info fetch, plus doSuccess and doUserMsgSuccess,
 * each called right after its success display.
 */
package com.quaririx.guoguoyy.module.user.login.newLogin.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;

public interface NLoginView extends XBaseView {
    void showLoginSuccess(Login_bean bean);
    void showLoginFailed(String code,String msg);
    void doSuccess();
    void showUserMsgSuccess(UserMsgBean bean);
    void showUserMsgFailed(String code,String msg);
    void doUserMsgSuccess();
    void showYZMSuccess(YzmBean bean);
    void showYZMFailed(String msg);
}
