/*
 * Fetches the weight records between two bounds and passes the resulting WGrecBean to the view,
 * whose list can then feed WGrecAdpter.
 */
package com.quaririx.guoguoyy.module.check.weight.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.weight.bean.WGrecBean;
import com.quaririx.guoguoyy.module.check.weight.view.IWGrecView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class WGrecPresenter extends XBasePresenter<IWGrecView> {
    public WGrecPresenter(IWGrecView baseView) {
        super(baseView);
    }
    /**
     * start and end are passed through unchanged, with no check on their format or on start coming
     * before end.
     */
    public void getData(String start,String end){
        String valueAccess = ISpUtil.getString("access_token");
        // Each call adds a new disposable and does not cancel earlier ones, so calling again
        // quickly can put several requests in flight at once.
        addDisposable(retrofitService.createRs(IApi.class).getWGRec("Bearer "+valueAccess,start,end),new XBaseObserver<XBaseBean<WGrecBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<WGrecBean> bean) {
                baseView.getDataSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.onFail(msg);
            }
        });
    }
}
