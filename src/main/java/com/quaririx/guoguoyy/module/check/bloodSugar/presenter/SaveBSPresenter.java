/*
 * Sends a blood sugar entry to the server with the stored access token. It then reports either the
 * returned string or the failure message to the attached ISaveBSDataView.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.SaveBSBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.ISaveBSDataView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SaveBSPresenter extends XBasePresenter<ISaveBSDataView> {
    public SaveBSPresenter(ISaveBSDataView baseView) {
        super(baseView);
    }

    /**
     * The SaveBSBean is sent as given and is neither checked nor changed here, so callers must
     * fill it before calling.
     */
    public void saveData(SaveBSBean saveBSBean) {
        addDisposable(retrofitService.createRs(IApi.class).SaveBS("Bearer"+" "+ISpUtil.getString("access_token"),saveBSBean),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        // saveSuccess receives the string data from the response wrapper.
                        baseView.saveSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only the message is forwarded; the error code is dropped.
                        baseView.saveFail(msg);
                    }
                }
        );
    }

}
