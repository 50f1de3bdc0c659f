/*
 * Handles an IUploadReportView: it saves the report built in UploadReportRequest, deletes a
 * picture, loads the user's own file and fetches inspection names. Each method sends its own
 * request with the access token read when the call runs. It routes the result to a matching
 * success or failure callback on the view.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.DelPicReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadReportView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class UploadReportPresenter extends XBasePresenter<IUploadReportView> {


    public UploadReportPresenter(IUploadReportView baseView) {
        super(baseView);
    }

    /**
     * Sends the whole request bean as it is, so any field left unset still holds its default of 0
     * or null when sent.
     */
    public void saveUserOwnInspect(UploadReportRequest bean) {
        addDisposable(retrofitService.createRs(IApi.class).saveUserOwnInspect("Bearer " + ISpUtil.getString("access_token"), bean), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showUploadReportSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showUploadReportFailed(code, msg);
            }
        });
    }


    public void delPic(String id, int ownId) {
        // The picture id and ownId are packed into a new DelPicReq through its two-argument
        // constructor, in that order, matching its id and ownInspectId fields.
        addDisposable(retrofitService.createRs(IApi.class).delReportPic("Bearer " + ISpUtil.getString("access_token"), new DelPicReq(id, ownId)), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showDelPicSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showDelPicFailed(code, msg);
            }
        });
    }

    public void loadUserOwnFile() {
        // Uses the same API call and the same false observer flag as
        // ReportListPresenter.loadUserOwnFile, but the result goes to this presenter's view.
        addDisposable(retrofitService.createRs(IApi.class).loadUserOwnFile("Bearer " + ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<UserOwnFileBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserOwnFileBean> bean) {
                baseView.showFileSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFileFailed(code, msg);
            }
        });
    }


    public void inspectNameList(String inspectType) {
        // Mirrors ReportListPresenter.inspectNameList, passing inspectType through unchanged.
        addDisposable(retrofitService.createRs(IApi.class).loadInspectNameList("Bearer " + ISpUtil.getString("access_token"), inspectType), new XBaseObserver<XBaseBean<InspectNameListBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<InspectNameListBean> bean) {
                baseView.showNameListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showNameListFailed(code, msg);
            }
        });
    }
}
