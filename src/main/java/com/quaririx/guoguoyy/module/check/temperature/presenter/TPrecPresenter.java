/*
 * Loads temperature records between two times for the bound view. getData passes startTime and
 * endTime unchanged, after the bearer token, to getTPRec. The returned TPrecBean, whose record
 * list supplies rows like those TPrecAdpter binds, goes to getDataSuccess, and an error goes to
 * onFail as its message only.
 */
package com.quaririx.guoguoyy.module.check.temperature.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPrecBean;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class TPrecPresenter extends XBasePresenter<ITPrecView> {
    public TPrecPresenter(ITPrecView baseView) {
        super(baseView);
    }

    /**
     * No format or order check is made on the two time strings here, so the server receives them
     * exactly as given.
     */
    public void getData(String startTime,String endTime) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getTPRec("Bearer " + ISpUtil.getString("access_token"),startTime,endTime),
                new XBaseObserver<XBaseBean<TPrecBean>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<TPrecBean> bean) {
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        baseView.onFail(errorMsg);
                    }
                });
    }
}
