/*
 * Loads one report's details and shares to friends for an IReportDtlView. Each runs as its own
 * request whose result is passed straight to the view. Both calls read the access token when they
 * run, so each uses whatever token is stored at that moment.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IReportDtlView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class ReportDtlPresenter extends XBasePresenter<IReportDtlView> {

    public ReportDtlPresenter(IReportDtlView baseView) {
        super(baseView);
    }

    public void getDtl(int id){
        // Besides the id, the value stored under "mom_user_no" is read when the call runs and sent
        // with it.
        addDisposable(retrofitService.createRs(IApi.class).getReportDtl("Bearer " + ISpUtil.getString("access_token"),id,ISpUtil.getString("mom_user_no")), new XBaseObserver<XBaseBean<ReportDtlBean>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<ReportDtlBean> bean) {
                baseView.showSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFailed(code,msg);
            }
        });
    }

    public void shareFamilyFriends(AddNewFriendsReq req){
        addDisposable(retrofitService.createRs(IApi.class).shareFriends("Bearer " + ISpUtil.getString("access_token"),req), new XBaseObserver<XBaseBean<Object>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<Object> bean) {
                baseView.showShareSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message reaches the view here. The error code is dropped, unlike in
                // getDtl.
                baseView.showShareFailed(msg);
            }
        });
    }
}
