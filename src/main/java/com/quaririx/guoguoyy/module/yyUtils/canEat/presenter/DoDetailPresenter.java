/*
 * Runs two network requests for a detail screen and routes each outcome to the IDodetailView given
 * at construction. Each method builds an IApi client from the inherited retrofitService. It sends
 * a Bearer header built from the access_token that ISpUtil returns at call time, and registers the
 * subscription through addDisposable. On success only the data field of the XBaseBean reaches the
 * view. On error the code is dropped and only the message is passed on.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IDodetailView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class DoDetailPresenter extends XBasePresenter<IDodetailView> {

    public DoDetailPresenter(IDodetailView baseView) {
        super(baseView);
    }

    public void loadWikiDtl(String id) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getPregpj("Bearer "+ISpUtil.getString("access_token") , id),
                new XBaseObserver<XBaseBean<PjBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<PjBean> XBaseBean) {
                        baseView.showIDetailSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showIDetailFailed(errorMessage);
                    }
                });
    }

    /**
     * Unlike loadWikiDtl, the response payload here is typed as Object, so the view receives the
     * data field untyped and must cast it itself if it needs more.
     */
    public void shareFamilyFriends(AddNewFriendsReq addNewFriendsReq) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .shareFriends("Bearer "+ISpUtil.getString("access_token") , addNewFriendsReq),
                new XBaseObserver<XBaseBean<Object>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<Object> objectXBaseBean) {
                        baseView.showShareSuccess(objectXBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showShareFailed(errorMessage);
                    }
                });
    }
}
