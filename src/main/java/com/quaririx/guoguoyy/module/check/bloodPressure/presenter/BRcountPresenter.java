/*
 * Requests BRcountBean data through IApi.getBRcount with the stored access token and passes the
 * unwrapped payload, or the failure message, to an IBRcountView.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBRcountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BRcountPresenter extends XBasePresenter<IBRcountView> {

    public BRcountPresenter(IBRcountView baseView) {
        super(baseView);
    }


    /**
     * Takes no arguments, so its only input is the token read from stored settings at call time.
     * Each call registers a new subscription through addDisposable.
     */
    public void getData() {
        addDisposable(retrofitService.createRs(IApi.class).getBRcount(
                "Bearer " + ISpUtil.getString("access_token"))
                , new XBaseObserver<XBaseBean<BRcountBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<BRcountBean> data) {
                        baseView.getDataSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The error code is discarded; the view is given only the message.
                        baseView.onFail(msg);
                    }
                });
    }
}
