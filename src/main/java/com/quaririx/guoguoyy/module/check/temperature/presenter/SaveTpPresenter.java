/*
 * Sends one temperature record to the server for the bound view and reports the outcome back to
 * it. saveData prefixes the token stored under "access_token" with "Bearer " and passes it to the
 * SaveTP call along with the bean. It hands the request and its observer to addDisposable. On
 * success the response's data string goes to saveSuccess, and on error the message goes to
 * saveFail.
 */
package com.quaririx.guoguoyy.module.check.temperature.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.temperature.bean.SaveTPBean;
import com.quaririx.guoguoyy.module.check.temperature.view.ISaveTPDataView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SaveTpPresenter extends XBasePresenter<ISaveTPDataView> {

    public SaveTpPresenter(ISaveTPDataView baseView) {
        super(baseView);
    }

    public void saveData(SaveTPBean saveBPBean) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .SaveTP("Bearer " + ISpUtil.getString("access_token"),saveBPBean),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        baseView.saveSuccess(bean.data);

                    }
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // The error code is dropped here, so the view only ever sees errorMsg.
                        baseView.saveFail(errorMsg);
                    }
                });
    }


}
