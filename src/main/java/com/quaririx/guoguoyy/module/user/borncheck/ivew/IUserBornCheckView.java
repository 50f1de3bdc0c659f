/*
 * Callbacks for UserBornCheckPresenter, which reports two separate requests: the first pair covers
 * the list load and the second pair covers a save.
 */
package com.quaririx.guoguoyy.module.user.borncheck.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.borncheck.bean.UserBornCheckBean;

import java.util.ArrayList;

public interface IUserBornCheckView extends XBaseView {
    void showUserBornCheckSuccess(ArrayList<UserBornCheckBean> data);

    void showUserBornCheckFailed(String msg);

    void showUserBornCheckAddSuccess(String data);

    void showUserBornCheckAddFailed(String msg);
}
