package com.quaririx.guoguoyy.module.user.login.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;

/**
 * Callbacks of SetBaseMsgPresneter. Both failures pass only the message.
 */
public interface ISetBaseMsgView extends XBaseView {
    void showSaveSuccess(String msg);
    void showSaveMsgFailed(String msg);

    void showUserMsgSuccess(UserMsgBean bean);
    void showUserMsgFailed(String msg);
}
