/*
 * Loads the check-item list for a type and records a deal status for one item. Both requests send
 * the saved access token as a Bearer header and are registered with addDisposable. Each delivers
 * its data or error message to its own view callbacks. clock does not refresh the list, so the
 * view has to call getPregList again if the list should show the new status.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPregCheckListView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class PregListPresenter extends XBasePresenter<IPregCheckListView> {


    public PregListPresenter(IPregCheckListView baseView) {
        super(baseView);
    }

/**
 * 功能描述：获取产检项目列表
 */
    public  void getPregList(int type){
        addDisposable(retrofitService.createRs(IApi.class).getPregList("Bearer " + ISpUtil.getString("access_token"),type), new XBaseObserver<XBaseBean<ArrayList<PregListBean>>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<PregListBean>> bean) {
                baseView.showCheckListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showCheckListFail(msg);
            }
        });
    }


    /**
     * Sends type, inspectId and dealStatus to the API in that order, and passes the server's
     * String reply to showClockSuccess.
     */
    public void clock(int type,int inspectId,int dealStatus){
        addDisposable(retrofitService.createRs(IApi.class).pregClock("Bearer " + ISpUtil.getString("access_token"),type,inspectId,dealStatus), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showClockSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showClockFail(msg);
            }
        });
    }

}
