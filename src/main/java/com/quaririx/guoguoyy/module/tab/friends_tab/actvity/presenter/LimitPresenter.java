/*
 * Fetches a family's LimitBean, changes its limits and removes a member, each time relaying the
 * server reply to an ILimitView. Every method reads the access_token at the time of the call and
 * sends "Bearer " plus that token, together with its own arguments, through an IApi service
 * created by retrofitService. The call is registered with addDisposable and an XBaseObserver.
 * onSuccess hands bean.data to the view's success method, and onError passes the code and message
 * to the matching failure method.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ChangeLimitReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.LimitBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.RemovePeopleReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.ILimitView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class LimitPresenter  extends XBasePresenter<ILimitView> {
    public LimitPresenter(ILimitView baseView) {
        super(baseView);
    }

    /**
     * familyNo and isManager are forwarded as given. isManager is an int whose accepted values
     * this class does not check.
     */
    public void getLimit(String familyNo,int isManager) {
        this.addDisposable(retrofitService.createRs(IApi.class).getLimit("Bearer " + ISpUtil.getString("access_token"),familyNo,  isManager), new XBaseObserver<XBaseBean<LimitBean>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<LimitBean> bean) {
                LimitPresenter.this.baseView.getLimitSuccess(bean.data);
            }
            @Override
            public void onError(String code, String msg) {
                LimitPresenter.this.baseView.getLimitFail(code, msg);
            }
        });
    }
    /**
     * The whole ChangeLimitReq goes as one argument, unlike removePeople below.
     */
    public void changeLimit(ChangeLimitReq bean) {
        this.addDisposable(retrofitService.createRs(IApi.class).changeLimit("Bearer " + ISpUtil.getString("access_token"),bean), new XBaseObserver<XBaseBean<String>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                LimitPresenter.this.baseView.changeLimitSuccess(bean.data);
            }
            @Override
            public void onError(String code, String msg) {
                LimitPresenter.this.baseView.changeLimitFail(code, msg);
            }
        });
    }
    /**
     * RemovePeopleReq is not sent itself. Only its familyNo and familyUserNo are read out and
     * passed as separate arguments, so any other fields it holds never reach the server.
     */
    public void removePeople(RemovePeopleReq bean) {
        this.addDisposable(retrofitService.createRs(IApi.class).removePeople("Bearer " + ISpUtil.getString("access_token"),bean.getFamilyNo(),bean.getFamilyUserNo()), new XBaseObserver<XBaseBean<String>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                LimitPresenter.this.baseView.removePeopleSuccess(bean.data);
            }
            @Override
            public void onError(String code, String msg) {
                LimitPresenter.this.baseView.removePeopleFail(code, msg);
            }
        });
    }
}
