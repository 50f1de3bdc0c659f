/*
 * Presenter that fetches the label list for an ILabListView. Its single request sends a bearer
 * token read from preferences and is tracked by addDisposable. The observer passes the response's
 * data list to showLabListSuccess, or only the error message to showLabListFailed.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.ILabListView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class ZhiShiPresenter extends XBasePresenter<ILabListView> {
    public ZhiShiPresenter(ILabListView baseView) {
        super(baseView);
    }

    public void getLableList() {
        // The token lookup happens on each call, so a token saved after login is used on the next
        // request without recreating the presenter.
        addDisposable(retrofitService.createRs(IApi.class).getZhiShiLable("Bearer " + ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<ArrayList<ZhiShiLableBean>>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<ZhiShiLableBean>> bean) {
                ZhiShiPresenter.this.baseView.showLabListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                ZhiShiPresenter.this.baseView.showLabListFailed(msg);
            }
        });
    }
}
