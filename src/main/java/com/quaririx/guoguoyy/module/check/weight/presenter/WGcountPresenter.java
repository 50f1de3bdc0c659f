/*
 * Fetches weight statistics for the current token and hands the resulting WGcountBean to the view
 * on success, or the error message to onFail.
 */
package com.quaririx.guoguoyy.module.check.weight.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.weight.bean.WGcountBean;
import com.quaririx.guoguoyy.module.check.weight.view.IWGcountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class WGcountPresenter extends XBasePresenter<IWGcountView> {
    public WGcountPresenter(IWGcountView baseView) {
        super(baseView);
    }

    public void getData(){
        // A missing token is still sent as "Bearer " followed by whatever ISpUtil returns, and the
        // server decides how to reject it.
        String valueAccess = ISpUtil.getString("access_token");
        // The request takes no parameters beyond the authorization header.
        addDisposable(retrofitService.createRs(IApi.class).getWGcount("Bearer "+valueAccess),new XBaseObserver<XBaseBean<WGcountBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<WGcountBean> bean) {
                baseView.getDataSuccess(bean.data);

            }

            @Override
            public void onError(String code, String msg) {
                // Only the message reaches the view, and the error code is dropped.
                baseView.onFail(msg);
            }
        });
    }
}
