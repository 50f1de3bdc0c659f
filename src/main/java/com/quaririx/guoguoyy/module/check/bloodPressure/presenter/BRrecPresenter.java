/*
 * Fetches BRrecBean data between a start and an end value through IApi.getBRRec and reports the
 * unwrapped payload, or the failure message, to an IBRrecView.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBRrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BRrecPresenter extends XBasePresenter<IBRrecView> {

    public BRrecPresenter(IBRrecView baseView) {
        super(baseView);
    }

    /**
     * Both bounds are forwarded unchanged after the token, so checking their format or order is
     * left to the caller. Each call adds a new subscription through addDisposable.
     */
    public void getData(String start, String end) {
        addDisposable(retrofitService.createRs(IApi.class).getBRRec(
                "Bearer " + ISpUtil.getString("access_token")
                , start, end)
                , new XBaseObserver<XBaseBean<BRrecBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<BRrecBean> data) {
                        baseView.getDataSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only the message is passed on; the code is dropped.
                        baseView.onFail(msg);
                    }
                });
    }
}
