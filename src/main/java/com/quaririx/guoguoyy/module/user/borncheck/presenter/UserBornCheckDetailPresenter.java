/*
 * Presenter that fetches one PjBean by object id and hands either the bean or the error message to
 * IUserBornCheckDetailView.
 */
package com.quaririx.guoguoyy.module.user.borncheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckDetailView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class UserBornCheckDetailPresenter extends XBasePresenter<IUserBornCheckDetailView> {
    public UserBornCheckDetailPresenter(IUserBornCheckDetailView baseView) {
        super(baseView);
    }

    /**
     * Sends the stored access token with the "Bearer " prefix and the given objectId. Unlike the
     * list and save calls, no user number goes with it. The success callback forwards data.data
     * unchanged, and the error callback ignores the code.
     */
    public void loadWikiDtl(String objectId) {
        addDisposable(retrofitService.createRs(IApi.class).getPregpj("Bearer " + ISpUtil.getString("access_token"), objectId),
                new XBaseObserver<XBaseBean<PjBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<PjBean> data) {
                baseView.showUserBornCheckDetailSuccess(data.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showUserBornCheckDetailFailed(msg);
            }
        });
    }
}
