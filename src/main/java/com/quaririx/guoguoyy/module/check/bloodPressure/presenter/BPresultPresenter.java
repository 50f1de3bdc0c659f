/*
 * Drives one screen through three independent requests, each authorised with the stored access
 * token and each reporting to its own pair of IBPresultView callbacks. getData loads a
 * BPresultBean, shareFamilyFriends submits an AddNewFriendsReq, and getSharePara fetches a string.
 * The presenter keeps no state between these calls, and each subscription is handed to the base
 * presenter through addDisposable.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPresultBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.IBPresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BPresultPresenter extends XBasePresenter<IBPresultView> {

    public BPresultPresenter(IBPresultView baseView) {
        super(baseView);
    }

    /**
     * Besides bpId, the request sends the mom_user_no value that is read from stored settings at
     * call time, so that value must already be saved when this runs for the request to carry it.
     */
    public void getData(String bpId) {
        addDisposable(retrofitService.createRs(IApi.class).getBpResult(
                "Bearer " + ISpUtil.getString("access_token")
                , bpId,ISpUtil.getString("mom_user_no"))
                , new XBaseObserver<XBaseBean<BPresultBean>>(baseView,true) {
                    @Override
                    public void onSuccess(XBaseBean<BPresultBean> data) {
                        baseView.getDataSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.onFail(msg);
                    }
                });
    }

    /**
     * The request object is sent exactly as given. On success the view receives the raw payload
     * typed only as Object, with no check on its contents.
     */
    public void shareFamilyFriends(AddNewFriendsReq req) {
        addDisposable(retrofitService.createRs(IApi.class).shareFriends(
                "Bearer "+ ISpUtil.getString("access_token"), req
        ), new XBaseObserver<XBaseBean<Object>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<Object> data) {
                baseView.showShareSuccess(data.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showShareFailed(msg);
            }
        });
    }

    /**
     * momNo and momSendType are forwarded unchanged, and the string payload that comes back goes
     * to showgetUrlSuccess.
     */
    public void getSharePara(String momNo,int momSendType) {
        addDisposable(retrofitService.createRs(IApi.class).getSharePara(
                "Bearer "+ ISpUtil.getString("access_token"), momNo,momSendType
        ), new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> data) {
                baseView.showgetUrlSuccess(data.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showgetUrlFailed(msg);
            }
        });
    }
}
