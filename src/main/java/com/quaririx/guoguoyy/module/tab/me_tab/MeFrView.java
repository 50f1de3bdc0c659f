/*
 * Declares the callbacks MeTabPresenter uses to report success or failure of the user-data,
 * create-family and switch-family requests back to the screen.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;

public interface MeFrView extends XBaseView {
    void showUserMsgSuccess(UserMsgBean successMessage);

    void showUserMsgFailed(String errorType, String errorMessage);
    void showCreatFaSuccess(String data);

    void showCreatFFailed(String errorCode, String errorMessage);

    void showChangeFamilySuccess(String data);

    void showChangeFamilyailed(String errorCode, String errorMessage);
}
