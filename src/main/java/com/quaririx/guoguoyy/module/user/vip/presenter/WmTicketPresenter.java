/*
 * Both methods follow the same path: build the IApi service, send the stored access token as a
 * Bearer header, and route the XBaseBean answer through an XBaseObserver to the view. They share
 * no state, so they can be called in any order or at the same time.
 */
package com.quaririx.guoguoyy.module.user.vip.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.vip.bean.TicketBean;
import com.quaririx.guoguoyy.module.user.vip.view.IGetTicketListView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

/**
 * Loads the user's free consultation tickets and fetches the consultation url. Each method passes
 * its result to exactly one IGetTicketListView success or failure callback.
 */
public class WmTicketPresenter extends XBasePresenter<IGetTicketListView> {

    public WmTicketPresenter(IGetTicketListView baseView) {
        super(baseView);
    }

    /**
     * Asks for the ticket list. No availableNum filtering happens here, so used tickets reach the
     * view too.
     */
    public void getTicket() {
        addDisposable(retrofitService.createRs(IApi.class).getTicket("Bearer " + ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<ArrayList<TicketBean>>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<TicketBean>> bean) {
                        // bean.data goes to the view as it is, without copying or sorting.
                        baseView.showOK(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only the message is passed on and the server code is dropped, unlike the
                        // failure path of getWeiMai.
                        baseView.showFail(msg);
                    }
                });
    }

    /**
     * mediaType is sent unchanged. No value is checked here.
     */
    public void getWeiMai(int mediaType) {
        addDisposable(retrofitService.createRs(IApi.class).getWeiMai("Bearer " + ISpUtil.getString("access_token"), mediaType),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        // bean.data is the url string itself, with no wrapping object.
                        baseView.showWeiMaiSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Keeps the code alongside the message, so the view can tell failures
                        // apart by code.
                        baseView.showWeiMaiFailed(code, msg);
                    }
                });
    }
}
