/*
 * Loads one family's details and leaves a family, both keyed by a family id, and reports the
 * outcome to an IFamilyManageView. Each method reads the access_token at the time of the call and
 * sends it, with a "Bearer " prefix and the id, through an IApi service from retrofitService. The
 * call is registered with addDisposable. The XBaseObserver gives bean.data to the view on success,
 * or the error code and message on failure.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamilyManageView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class FamilyManagePresenter extends XBasePresenter<IFamilyManageView> {
    public FamilyManagePresenter(IFamilyManageView baseView) {
        super(baseView);
    }

    /**
     * familyId is sent unchecked, and the reply is decoded as a single UserFamilyBean rather than
     * a list.
     */
    public void loadUserFamily(String familyId) {
        this.addDisposable(retrofitService.createRs(IApi.class).loadUserFamily("Bearer " + ISpUtil.getString("access_token"), familyId), new XBaseObserver<XBaseBean<UserFamilyBean>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<UserFamilyBean> bean) {
                FamilyManagePresenter.this.baseView.showFamilyManageSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                FamilyManagePresenter.this.baseView.showFamilyManageFailed(code, msg);
            }
        });
    }

    /**
     * Uses the same token and id pattern as loadUserFamily, but on success the view gets only the
     * String payload.
     */
    public void quitFamily(String familyId) {
        this.addDisposable(retrofitService.createRs(IApi.class).quitFamily("Bearer " + ISpUtil.getString("access_token"), familyId), new XBaseObserver<XBaseBean<String>>(this.baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                FamilyManagePresenter.this.baseView.showQuitFamilySuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                FamilyManagePresenter.this.baseView.showQuitFamilyFailed(code, msg);
            }
        });
    }
}
