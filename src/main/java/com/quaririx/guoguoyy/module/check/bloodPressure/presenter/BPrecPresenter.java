/*
 * Fetches BPrecBean data for a start and end value through IApi.getBPRec and reports the unwrapped
 * payload, or the failure message, to an IBPrecView.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BPrecPresenter extends XBasePresenter<IBPrecView> {
    public BPrecPresenter(IBPrecView baseView) {
        super(baseView);
    }

    /**
     * start and end are passed to the request unchanged and in that order, with no checks here, so
     * any format or ordering check must happen in the caller.
     */
    public void getData(String start,String end) {
        addDisposable(retrofitService.createRs(IApi.class).getBPRec(
                "Bearer " + ISpUtil.getString("access_token")
        ,start,end)
                , new XBaseObserver<XBaseBean<BPrecBean>>(baseView,true) {
                    @Override
                    public void onSuccess(XBaseBean<BPrecBean> data) {
                        baseView.getDataSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only msg reaches the view; the error code is not forwarded.
                        baseView.onFail(msg);
                    }
                });
    }
}
