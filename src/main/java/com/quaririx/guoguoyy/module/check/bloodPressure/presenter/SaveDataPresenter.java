/*
 * Submits a SaveBPBean through IApi.SaveBP with the stored access token, then tells an
 * ISaveBPDataView whether the save worked by passing it either the returned string or the error
 * message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.SaveBPBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.ISaveBPDataView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SaveDataPresenter extends XBasePresenter<ISaveBPDataView> {
    public SaveDataPresenter(ISaveBPDataView baseView) {
        super(baseView);
    }

    /**
     * The bean is sent as given with no checks here. Calling this twice sends two separate
     * requests, because nothing tracks a request that is already in flight.
     */
    public void saveData(SaveBPBean bean) {
        addDisposable(retrofitService.createRs(IApi.class).SaveBP(
                "Bearer " + ISpUtil.getString("access_token")
                , bean)
                , new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> data) {
                        baseView.saveSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.saveFail(msg);
                    }
                });
    }
}
