/*
 * Sends FHR data to the server for an ISaveFhrDataView. saveData posts a whole SaveFhrBean.
 * uploadBtFhr posts a string payload with its length and receives a TransMp3Bean in return. Both
 * attach the stored access_token as a bearer header and report through separate success and
 * failure callbacks, so neither call depends on the other.
 */
package com.quaririx.guoguoyy.module.check.fhr.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.fhr.bean.SaveFhrBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.TransMp3Bean;
import com.quaririx.guoguoyy.module.check.fhr.view.ISaveFhrDataView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SaveFhrPresenter extends XBasePresenter<ISaveFhrDataView> {
    public SaveFhrPresenter(ISaveFhrDataView baseView) {
        super(baseView);
    }

    public void saveData(SaveFhrBean saveFhrBean) {
        addDisposable(
                retrofitService.createRs(IApi.class).saveFhr("Bearer "+ ISpUtil.getString("access_token"),saveFhrBean),
                        new XBaseObserver<XBaseBean<String>>(baseView, true) {
                            @Override
                            public void onSuccess(XBaseBean<String> baseBean) {
                                baseView.saveSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                baseView.saveFail(errorMsg);
                            }
                        });
    }

    /**
     * The constant 1 is always sent between data and length. The length comes from the caller and
     * is not compared with data here.
     */
    public void uploadBtFhr(String data,int length) {
        addDisposable(
                retrofitService.createRs(IApi.class).uploadBtFhr("Bearer "+ISpUtil.getString("access_token"),data,1,length),
                        new XBaseObserver<XBaseBean<TransMp3Bean>>(baseView, false){
                            @Override
                            public void onSuccess(XBaseBean<TransMp3Bean> baseBean) {
                                baseView.uploadBtFhrSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                baseView.uploadBtFhrFail(errorMsg);
                            }
                        });
    }
}
