/*
 * Requests blood sugar records for a pair of date strings, then passes either the BSrecBean or the
 * failure message to the attached IBSrecView.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSrecBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBSrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BSrecPresenter extends XBasePresenter<IBSrecView> {
    public BSrecPresenter(IBSrecView baseView) {
        super(baseView);
    }

    /**
     * dateF and dateS go to getBSRec unchanged and in this order; this method checks neither their
     * format nor their order.
     */
    public void getData(String dateF,String dateS) {
        // Uses the same header as the other presenters: "Bearer " plus the token stored under
        // access_token.
        addDisposable(retrofitService.createRs(IApi.class).getBSRec("Bearer"+" "+ISpUtil.getString("access_token"),dateF,dateS),
                new XBaseObserver<XBaseBean<BSrecBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<BSrecBean> bean) {
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The error code is dropped; the view gets only the message.
                        baseView.onFail(msg);
                    }
                }
        );
    }
}
