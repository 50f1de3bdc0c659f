/*
 * Callbacks UserBornCheckAddPresenter uses to report a save: either the returned data or the error
 * message.
 */
package com.quaririx.guoguoyy.module.user.borncheck.ivew;

import com.quaririx.guoguoyy.base.XBaseView;

public interface IUserBornCheckAddView extends XBaseView {
    void showUserBornCheckAddSuccess(String data);

    void showUserBornCheckAddFailed(String msg);
}
