/*
 * Fetches one page of MomDynamicBean entries for the user stored under mom_user_no and passes the
 * list, or the error code and message, to an IMomDynamicView. The request carries the stored
 * access_token prefixed with "Bearer ".
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomDynamicBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IMomDynamicView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class MomDynamicPresenter extends XBasePresenter<IMomDynamicView> {
    public MomDynamicPresenter(IMomDynamicView baseView) {
        super(baseView);
    }

    /**
     * page and pageSize are passed through unchanged, so the caller decides the numbering. The
     * observer gets false as its second argument, where the other presenters pass true.
     */
    public void getList(int page,int pageSize) {
        this.addDisposable(retrofitService.createRs(IApi.class).geMomDynamic("Bearer " + ISpUtil.getString("access_token"),
                ISpUtil.getString("mom_user_no"), page,  pageSize), new XBaseObserver<XBaseBean<ArrayList<MomDynamicBean>>>(this.baseView,false) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<MomDynamicBean>> bean) {
                ((IMomDynamicView)MomDynamicPresenter.this.baseView).showListSuccess(bean.data);
            }
            @Override
            public void onError(String code, String msg) {
                MomDynamicPresenter.this.baseView.getLimitFail(code, msg);
            }
        });
    }
}
