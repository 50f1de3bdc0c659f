/*
 * Loads one page of SystemBean messages through IApi.loadMesList and hands the list, or the error
 * message, to an ISystemView.
 */
package com.quaririx.guoguoyy.module.user.setting.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;
import com.quaririx.guoguoyy.module.user.setting.iview.ISystemView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class MsgPresenter extends XBasePresenter<ISystemView> {
    public MsgPresenter(ISystemView baseView) {
        super(baseView);
    }

    /**
     * Sends the Bearer token, a fixed "1" argument, and the caller's page index and size without
     * checks; unlike the other presenters shown, it passes false to XBaseObserver. Error codes are
     * dropped and only the message goes to the view.
     */
    public void loadMesList(int pageIndex,int pageSize) {
        addDisposable(retrofitService.createRs(IApi.class).loadMesList(
                "Bearer " + ISpUtil.getString("access_token"), "1",pageIndex,pageSize),
                new XBaseObserver<XBaseBean<ArrayList<SystemBean>>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<SystemBean>> bean) {
                        MsgPresenter.this.baseView.showSystemSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        MsgPresenter.this.baseView.showSystemFailed(msg);
                    }
                });
    }
}
