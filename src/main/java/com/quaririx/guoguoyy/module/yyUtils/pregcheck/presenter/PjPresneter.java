/*
 * Fetches one PjBean by a string id and hands it to the view. The saved access token goes as a
 * Bearer header and the subscription is registered with addDisposable. Errors reach showFail as
 * the message alone, without the code.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPjView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class PjPresneter extends XBasePresenter<IPjView> {
    public PjPresneter(IPjView baseView) {
        super(baseView);
    }

    public void getdata(String id) {

        // The id is forwarded as given, with no null or empty check before the request.
        addDisposable(retrofitService.createRs(IApi.class).getPregpj("Bearer " + ISpUtil.getString("access_token"), id), new XBaseObserver<XBaseBean<PjBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<PjBean> bean) {
                baseView.showSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFail(msg);
            }
        });
    }



}
