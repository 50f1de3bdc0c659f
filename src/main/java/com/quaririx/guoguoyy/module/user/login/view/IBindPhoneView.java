/*
 * Each request has one success and one failure method. The bind and user-info failures carry the
 * server code as well as the message, while the code-request and token-refresh failures carry only
 * the message.
 */
package com.quaririx.guoguoyy.module.user.login.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.login.bean.BindPhoneBean;
import com.quaririx.guoguoyy.module.user.login.bean.RefTokenBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;

/**
 * Callbacks of BindPresenter: code request, phone binding, token refresh and user info.
 */
public interface IBindPhoneView extends XBaseView {
    void showYzmSuccess(YzmBean bean);
    void showYzmFailed(String msg);

    void showBindSuccess(BindPhoneBean bean);
    void showBindFailed(String code,String msg);

    void showRefTOkenSuccess(RefTokenBean bean);
    void showRefTOkenFailed(String msg);

    void showUserMsgSuccess(UserMsgBean bean);
    void showUserMsgFailed(String code,String msg);
}
