/*
 * Backs a temperature result screen with three independent requests. Each one is tagged with
 * "Bearer " plus the stored access token and registered through addDisposable. getData loads one
 * result by id, shareFamilyFriends posts an AddNewFriendsReq, and getSharePara asks for a string
 * for a type and a date. Each request sends its success and its error to its own pair of view
 * callbacks. The presenter keeps no state between calls.
 */
package com.quaririx.guoguoyy.module.check.temperature.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPresultBean;
import com.quaririx.guoguoyy.module.check.temperature.view.ITPresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class TPresultPresenter extends XBasePresenter<ITPresultView> {
    public TPresultPresenter(ITPresultView baseView) {
        super(baseView);
    }

    public void getData(String id) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getTpResult("Bearer " + ISpUtil.getString("access_token"),id, ISpUtil.getString("mom_user_no")),
                new XBaseObserver<XBaseBean<TPresultBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<TPresultBean> bean) {
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        baseView.onFail(errorMsg);
                    }
                });
    }
    public void shareFamilyFriends(AddNewFriendsReq addNewFriendsReq) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .shareFriends("Bearer " + ISpUtil.getString("access_token"),addNewFriendsReq),
                new XBaseObserver<XBaseBean<Object>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<Object> bean) {
                        // The share response's data is passed through untyped, as Object.
                        baseView.showShareSuccess(bean.data);

                    }
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        baseView.showShareFailed(errorMsg);
                    }
                });
    }
    /**
     * type and the int date go to getSharePara unchanged, and the returned string reaches
     * showgetUrlSuccess.
     */
    public void getSharePara(String type,int date) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getSharePara("Bearer " + ISpUtil.getString("access_token"),type,date),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        baseView.showgetUrlSuccess(bean.data);
                    }
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        baseView.showgetUrlFailed(errorMsg);
                    }
                });
    }

}
