/*
 * Loads the user's paged report list and the parameters for a single report's web page, forwarding
 * the results to an IReView. Both calls build the request from a bearer token and the user_no
 * value in stored preferences, plus a fixed 2, and register it through addDisposable. Each call
 * routes success to its own view callback and failure to its own error callback, so the view can
 * tell list failures from parameter failures.
 */
package com.quaririx.guoguoyy.module.fun.report.presenrt;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.fun.report.bean.H5ParaBean;
import com.quaririx.guoguoyy.module.fun.report.bean.ReportBean;
import com.quaririx.guoguoyy.module.fun.report.view.IReView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class RePresenter extends XBasePresenter<IReView> {



    public RePresenter(IReView baseView) {
        super(baseView);
    }

    /**
     * current and size go straight into the request as the page index and page length; no paging
     * state is kept here.
     */
    public void getData(int current,int size) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getReportList(
                                "Bearer " + ISpUtil.getString("access_token"),
                                ISpUtil.getString("user_no"),
                                current,
                                size,
                                2
                        ),
                new XBaseObserver<XBaseBean<ReportBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ReportBean> msg) {
                        baseView.getDataSuccess(msg.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.onFail(msg);
                    }
                }
        );
    }




    /**
     * Unlike getData, this passes false as the observer's second argument and reports failure
     * through onParaFail.
     */
    public void getH5Para(int id){
        addDisposable(retrofitService.createRs(IApi.class)
                        .getH5Para(
                                "Bearer " + ISpUtil.getString("access_token"),
                                id,
                                2,
                                ISpUtil.getString("user_no")
                        ),
                new XBaseObserver<XBaseBean<H5ParaBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<H5ParaBean> msg) {
                        baseView.getH5Para(msg.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.onParaFail(msg);
                    }
                }
        );


    }
}
