/*
 * Requests BPcountBean data through IApi.getBPcount and passes the unwrapped payload, or the
 * failure message, to an IBPcountView. Each getData call starts a new request, and its
 * subscription is handed to the base presenter through addDisposable.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPcountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BPountPresenter extends XBasePresenter<IBPcountView> {

    public BPountPresenter(IBPcountView baseView) {
        super(baseView);
    }

    public void getData() {
        // The access token is read from stored settings on every call, so a token saved after this
        // presenter was built is still sent.
        addDisposable(retrofitService.createRs(IApi.class).getBPcount(
                "Bearer " + ISpUtil.getString("access_token"))
                , new XBaseObserver<XBaseBean<BPcountBean>>(baseView,true) {
                    @Override
                    public void onSuccess(XBaseBean<BPcountBean> data) {
                        baseView.getDataSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The error code is dropped here, so the view receives only the message
                        // text.
                        baseView.onFail(msg);
                    }
                });
    }
}
