/*
 * Loads FHR records for a time range and passes them to an IFhrrecView. getData forwards both
 * bounds unchanged to getfhrRec along with the bearer token. The observer then sends either the
 * unwrapped data or the error text back to the view.
 */
package com.quaririx.guoguoyy.module.check.fhr.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrrecBean;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class FhrrecPresenter extends XBasePresenter<IFhrrecView> {

    public FhrrecPresenter(IFhrrecView baseView) {
        super(baseView);
    }

    /**
     * startTime and endTime are passed through exactly as given, so they must already be in the
     * form getfhrRec expects; nothing here checks or reformats them.
     */
    public void getData(String startTime,String endTime) {
        addDisposable(
                retrofitService.createRs(IApi.class).getfhrRec("Bearer "+ ISpUtil.getString("access_token"),startTime,endTime),
                        new XBaseObserver<XBaseBean<FhrrecBean>>(baseView, true) {
                            @Override
                            public void onSuccess(XBaseBean<FhrrecBean> baseBean) {
                                baseView.getDataSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                // The errorCode is dropped, so the view only ever sees the
                                // message.
                                baseView.onFail(errorMsg);
                            }
                        });
    }
}
