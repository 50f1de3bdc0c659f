/*
 * Drives an IRPListView: it loads the user's own file, pages through the user's inspection
 * reports, fetches inspection names by type and deletes a report. Each method starts an
 * independent request with the current access token. It maps success to one view callback and
 * failure to another. Nothing here sets an order among the calls, and their results arrive
 * separately.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.DelReportReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IRPListView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class ReportListPresenter extends XBasePresenter<IRPListView> {

    public ReportListPresenter(IRPListView baseView) {
        super(baseView);
    }


    public void loadUserOwnFile(){
        // Passes false as the observer's second argument, where the delete and name-list requests
        // here pass true.
        addDisposable(retrofitService.createRs(IApi.class).loadUserOwnFile("Bearer " + ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<UserOwnFileBean>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<UserOwnFileBean> bean) {
                baseView.showFileSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFileFailed(code,msg);
            }
        });
    }
    public void getList(int page,int size){
        // Page and size are passed through untouched, together with the value under "mom_user_no"
        // and a fixed string "1" as the last argument. No bounds are checked here, so the caller
        // is responsible for valid paging values.
        addDisposable(retrofitService.createRs(IApi.class).GetUserInspectPageList("Bearer " + ISpUtil.getString("access_token"),ISpUtil.getString("mom_user_no"),page,size,"1"), new XBaseObserver<XBaseBean<ReportListBean>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<ReportListBean> bean) {
                baseView.showListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message is forwarded. The code is dropped, unlike the other failures in
                // this presenter.
                baseView.showFailed(msg);
            }
        });
    }

    public void inspectNameList(String inspectType){
        addDisposable(retrofitService.createRs(IApi.class).loadInspectNameList("Bearer " + ISpUtil.getString("access_token"),inspectType), new XBaseObserver<XBaseBean<InspectNameListBean>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<InspectNameListBean> bean) {
                baseView.showNameListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showNameListFailed(code,msg);
            }
        });
    }


    public void delRepoet(int id){
        // The int id is wrapped in a DelReportReq with only its id set, and that object is sent as
        // the request body.
        DelReportReq reportReq = new DelReportReq();
        reportReq.setId(id);
        addDisposable(retrofitService.createRs(IApi.class).delReport("Bearer " + ISpUtil.getString("access_token"),reportReq), new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showDelFileSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showDelFileFailed(code,msg);
            }
        });
    }
}
