/*
 * Sends a share-to-friends request and reports the outcome to the attached view. The request is
 * built on a Retrofit-created API with a bearer token read from shared preferences. The
 * subscription is registered through addDisposable.
 */
package com.quaririx.guoguoyy.module.web.WebShare;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class WebPresenter extends XBasePresenter<IWebView>{
    public WebPresenter(IWebView baseView) {
        super(baseView);
    }

    /**
     * The Authorization value is "Bearer " followed by the stored access_token. On success, the
     * response's data field goes to showShareSuccess. On error, only the message goes to
     * showShareFailed, and the code is dropped.
     */
    public void shareFamilyFriends(AddNewFriendsReq req) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .shareFriends("Bearer " + ISpUtil.getString("access_token"),req),
                new XBaseObserver<XBaseBean<Object>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<Object> bean) {
                        baseView.showShareSuccess(bean.data);

                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showShareFailed(msg);
                    }
                });
    }
}
