/*
 * Fetches temperature statistics for the bound view. getData builds the getTPcount request with
 * "Bearer " plus the stored access token, then hands it and an observer to addDisposable. The
 * observer forwards the response's TPcountBean to getDataSuccess, or the error message to onFail.
 */
package com.quaririx.guoguoyy.module.check.temperature.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPcountBean;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPcountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class TPcountPresenter extends XBasePresenter<ITPcountView> {

    public TPcountPresenter(ITPcountView baseView) {
        super(baseView);
    }
    public void getData() {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getTPcount("Bearer " + ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<TPcountBean>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<TPcountBean> bean) {
                        // bean.data is passed on as is, so a response with no data reaches the
                        // view as null.
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        baseView.onFail(errorMsg);
                    }
                });
    }
}
