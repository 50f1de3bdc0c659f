/*
 * Renames a family by sending a ModifyFamilyNameReq through an IApi service, with the stored
 * access_token prefixed by "Bearer ". The server's answer goes to an IFamilyModifyView: bean.data
 * on success, or the code and message on failure.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ModifyFamilyNameReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamilyModifyView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class FamilyModifyPresenter extends XBasePresenter<IFamilyModifyView> {
    public FamilyModifyPresenter(IFamilyModifyView baseView) {
        super(baseView);
    }

    /**
     * The request object is passed through whole, so whatever the caller set on it is sent and
     * nothing is validated here.
     */
    public void updateFamilyName(ModifyFamilyNameReq bean) {
        this.addDisposable(retrofitService.createRs(IApi.class)
                .updateFamilyName("Bearer " + ISpUtil.getString("access_token"), bean), new XBaseObserver<XBaseBean<String>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                FamilyModifyPresenter.this.baseView.showFamilyModifySuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                FamilyModifyPresenter.this.baseView.showFamilyModifyFailed(code,msg);
            }
        });
    }
}
