/*
 * Callbacks UserBornCheckDetailPresenter uses to deliver the loaded PjBean or, on error, only the
 * message.
 */
package com.quaririx.guoguoyy.module.user.borncheck.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

public interface IUserBornCheckDetailView extends XBaseView {
    void showUserBornCheckDetailSuccess(PjBean data);

    void showUserBornCheckDetailFailed(String msg);
}
