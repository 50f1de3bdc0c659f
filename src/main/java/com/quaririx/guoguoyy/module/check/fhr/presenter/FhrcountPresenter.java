/*
 * Fetches FHR count data for the signed-in user and hands it to an IFhrcountView. getData sends
 * one request through the shared Retrofit service with an authorization value built from the
 * stored access_token. The observer then routes the payload to getDataSuccess, or the error
 * message to onFail.
 */
package com.quaririx.guoguoyy.module.check.fhr.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrcountBean;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrcountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class FhrcountPresenter extends XBasePresenter<IFhrcountView> {

    public FhrcountPresenter(IFhrcountView baseView) {
        super(baseView);
    }

    public void getData() {
        // The authorization value is the stored access_token with a "Bearer " prefix. The request
        // and its observer are handed to addDisposable together.
        addDisposable(
                retrofitService.createRs(IApi.class).getFhrcount("Bearer "+ ISpUtil.getString("access_token")),
                        new XBaseObserver<XBaseBean<FhrcountBean>>(baseView, true) {
                            @Override
                            public void onSuccess(XBaseBean<FhrcountBean> baseBean) {
                                // Only the data field of the response wrapper reaches the view.
                                baseView.getDataSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                baseView.onFail(errorMsg);
                            }
                        });
    }
}
