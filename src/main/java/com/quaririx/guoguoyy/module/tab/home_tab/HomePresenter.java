/*
 * Fetches the home tab's data through IApi and forwards each result to an IHomeView. Each method
 * builds a service from retrofitService, registers the call with addDisposable and an
 * XBaseObserver, and on success passes data.data to the matching show...Success callback.
 * getHomeWiki and getTodayMsg also call a do...End callback on both success and failure, so it
 * runs whichever way the request ends. getUserMsg calls doUserMsgSuccess only on success, and it
 * first stores the fetched user data through ISpUtil.saveUserMsg.
 */
package com.quaririx.guoguoyy.module.tab.home_tab;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.CheckMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.LoadHomeInspectBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.MainMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.TodayMsgListBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class HomePresenter extends XBasePresenter<IHomeView> {

    public HomePresenter(IHomeView baseView) {
        super(baseView);
    }


    /**
     * tk depends on whether the stored user_no string is non-empty; with an empty user_no the
     * request still goes out with a null token, and mom_user_no is sent in both cases.
     */
    public void getHomeWiki() {
        // Token only sent when a user is logged in
        String tk;
        if (ISpUtil.getString("user_no").length() > 0) {
            tk = "Bearer " + ISpUtil.getString("access_token");
        } else {
            tk = null;
        }
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getHomeWiki(tk, ISpUtil.getString("mom_user_no"))),
                new XBaseObserver<XBaseBean<MainMsgBean>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<MainMsgBean> data) {
                        baseView.showMainMsgSuccess(data.data);
                        // doMianMsgEnd runs after showMainMsgSuccess here and after
                        // showMainMsgOFailed below, so it is called once per request whatever the
                        // outcome.
                        baseView.doMianMsgEnd();
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showMainMsgOFailed(message);
                        baseView.doMianMsgEnd();

                    }
                });
    }

    public void getUserMsg() {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getUserMsg("Bearer " + ISpUtil.getString("access_token"))),
                new XBaseObserver<XBaseBean<UserMsgBean>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<UserMsgBean> data) {
                        // The data is saved before either view callback is invoked.
                        ISpUtil.saveUserMsg(data.data);
                        baseView.showUserMsgSuccess(data.data);
                        baseView.doUserMsgSuccess();
                    }

                    // On failure only showUserMsgFailed runs; nothing is saved and
                    // doUserMsgSuccess is not called.
                    @Override
                    public void onError(String code, String message) {
                        baseView.showUserMsgFailed(code, message);

                    }
                });
    }


    /**
     * Unlike the other home requests, this one reads user_no rather than mom_user_no from ISpUtil;
     * pageSize is sent as given.
     */
    public void getTodayMsg(int pageSize) {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getTodayMsg("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("user_no"), pageSize)),
                new XBaseObserver<XBaseBean<TodayMsgListBean>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<TodayMsgListBean> data) {
                        baseView.showTodayMsgSuccess(data.data);
                        // As with doMianMsgEnd, doTodayMsgEnd follows both the success and the
                        // failure callback.
                        baseView.doTodayMsgEnd();
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showTodayMsgFailed(message);
                        baseView.doTodayMsgEnd();

                    }
                });
    }


    /**
     * type is forwarded unchanged, and this observer is built with true, while the other home
     * requests use false.
     */
    public void getWeiMai(int type) {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getWeiMai("Bearer " + ISpUtil.getString("access_token"), type)),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<String> data) {
                        baseView.showWeiMaiSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showWeiMaiFailed(code, message);

                    }
                });
    }

    public void getCheckMsg() {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getCheckMsg("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("mom_user_no"))),
                new XBaseObserver<XBaseBean<CheckMsgBean>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<CheckMsgBean> data) {
                        baseView.showCheckMsgSuccess(data.data);
                    }

                    // The failure callbacks for the check, inspect and version requests receive
                    // only the message; the code is dropped here.
                    @Override
                    public void onError(String code, String message) {
                        baseView.showCheckMsgFailed(message);

                    }
                });
    }
    public void loadHomeInspect() {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getloadHomeInspect("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("mom_user_no"))),
                new XBaseObserver<XBaseBean<ArrayList<LoadHomeInspectBean>>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<ArrayList<LoadHomeInspectBean>> data) {
                        baseView.showLoadHomeInspectSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showLoadHomeInspectFailed(message);

                    }
                });
    }

    /**
     * appType is the only caller-supplied value, and no stored user number goes with this request.
     */
    public void loadLatestAppVersion(String appType) {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .loadLatestAppVersion("Bearer " + ISpUtil.getString("access_token"), appType)),
                new XBaseObserver<XBaseBean<VersionBean>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<VersionBean> data) {
                        baseView.showloadLatestAppVersionSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showoadLatestAppVersionFailed(message);
                    }
                });
    }
}
