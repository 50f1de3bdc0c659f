/*
 * Fetches the call-name options for a given sex and submits a family-join invitation, relaying
 * each server reply to an ICallNameView. Both methods read the stored access_token when called,
 * prefix it with "Bearer " (a stored token abc becomes "Bearer abc"), and pass it with their
 * arguments to an IApi service built by retrofitService. Each request and its XBaseObserver are
 * handed to addDisposable. The observer's onSuccess passes bean.data to the view, and onError
 * passes the code and message on unchanged.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.CallNameBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.JoinFamilyRequest;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.ICallNameView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class CallNamePresenter extends XBasePresenter<ICallNameView> {
    public CallNamePresenter(ICallNameView baseView) {
        super(baseView);

    }

    public void loadCallNameConfig(int sex) {
        // Besides the token, the stored user_no is sent with the request, and sex is passed
        // through without any check on its value.
        this.addDisposable(this.retrofitService.createRs(IApi.class).loadCallNameConfig("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("user_no"), sex), new XBaseObserver<XBaseBean<ArrayList<CallNameBean>>>(this.baseView, true) {
            public void onSuccess(XBaseBean<ArrayList<CallNameBean>> bean) {
                ((ICallNameView)CallNamePresenter.this.baseView).showCallNameSuccess(bean.data);
            }

            public void onError(String code, String msg) {
                CallNamePresenter.this.baseView.showCallNameFailed(code, msg);
            }
        });
    }

    /**
     * The JoinFamilyRequest is sent as one whole argument, so whatever fields the caller set on it
     * reach the server as they are.
     */
    public void joinFamilyInvite(JoinFamilyRequest bean) {
        this.addDisposable(this.retrofitService.createRs(IApi.class).joinFamilyInvite("Bearer " + ISpUtil.getString("access_token"), bean), new XBaseObserver<XBaseBean<String>>(this.baseView, true) {
            // On success the view receives only the String payload of the reply.
            public void onSuccess(XBaseBean<String> bean) {
                CallNamePresenter.this.baseView.showJoinUrlSuccess(bean.data);
            }

            public void onError(String code, String msg) {
                CallNamePresenter.this.baseView.showJoinUrlFailed(code, msg);
            }
        });
    }
}
