/*
 * Issues the home screen's API calls and hands each outcome to an IHomeView. Each public method
 * builds an IApi proxy through retrofitService, adds a Bearer header from the access token stored
 * in ISpUtil, and registers the request with addDisposable together with an XBaseObserver. That
 * observer forwards the response's data field to the matching success callback, or forwards the
 * code and message to the failure callback. The calls are independent of each other, and the
 * presenter keeps no state of its own between them; only ISpUtil is read or written.
 */
package com.quaririx.guoguoyy.module.home.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.home.bean.SetMsgAlreadyBean;
import com.quaririx.guoguoyy.module.home.bean.TodayWikiBean;
import com.quaririx.guoguoyy.module.home.view.IHomeView;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class HomePresenter extends XBasePresenter<IHomeView> {

    /**
     * The base class keeps the view as baseView, and every callback below goes to it.
     */
    public HomePresenter(IHomeView baseView) {
        super(baseView);
    }

    /**
     * Sends the user number stored under mom_user_no with the token; on failure both the code and
     * the message reach the view.
     */
    public void getHomeMsg() {
        addDisposable(retrofitService.createRs(IApi.class).getHomeMsg("Bearer " + ISpUtil.getString("access_token"),
                ISpUtil.getString("mom_user_no")), new XBaseObserver<XBaseBean<HomeMsgBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<HomeMsgBean> homeMsgBeanXBaseBean) {
                baseView.showHomeMsgSuccess(homeMsgBeanXBaseBean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showHomeMsgFailed(code, msg);
            }
        });
    }

    /**
     * dayAfter goes to getTodayMsg1 unchanged; on failure only the message reaches the view and
     * the code is dropped.
     */
    public void getTodayMsg(int dayAfter) {
        addDisposable(retrofitService.createRs(IApi.class).getTodayMsg1("Bearer " + ISpUtil.getString("access_token"),
                ISpUtil.getString("mom_user_no"), dayAfter), new XBaseObserver<XBaseBean<TodayWikiBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<TodayWikiBean> todayWikiBeanXBaseBean) {
                baseView.showTodayMsgSuccess(todayWikiBeanXBaseBean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showTodayMsgFailed(msg);
            }
        });
    }

    /**
     * Sends the given bean with only the token and no user number. This call and the next two pass
     * true as the observer's second argument, while the home, today and version calls pass false.
     */
    public void setMsgAlready(SetMsgAlreadyBean setMsgAlreadyBean) {
        addDisposable(retrofitService.createRs(IApi.class).setMsgAlready("Bearer " + ISpUtil.getString("access_token"),
                setMsgAlreadyBean), new XBaseObserver<XBaseBean<Integer>>(baseView, true) {

            @Override
            public void onSuccess(XBaseBean<Integer> integerXBaseBean) {
                baseView.showSetMsgAlreadySuccess(integerXBaseBean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showSetMsgAlreadyFailed(msg);
            }
        });
    }

    /**
     * mediaType is forwarded as it is, and on success the String payload goes straight to the
     * view.
     */
    public void getWeiMai(int mediaType) {
        addDisposable(retrofitService.createRs(IApi.class).getWeiMai("Bearer " + ISpUtil.getString("access_token"), mediaType),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> todayWikiBeanXBaseBean) {
                        baseView.showWeiMaiSuccess(todayWikiBeanXBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showWeiMaiFailed(code, msg);
                    }
                });
    }

    public void getUserMsg() {
        addDisposable(retrofitService.createRs(IApi.class).getUserMsg("Bearer " + ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<UserMsgBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<UserMsgBean> userMsgBeanXBaseBean) {
                        // The profile is written to ISpUtil before the view is notified, so
                        // anything the view reads back from storage already holds the new data.
                        ISpUtil.saveUserMsg(userMsgBeanXBaseBean.data);
                        baseView.showUserMsgSuccess(userMsgBeanXBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showUserMsgFailed(code, msg);
                    }
                });
    }

    /**
     * appType is forwarded with the token, and on failure only the message reaches the view.
     */
    public void loadLatestAppVersion(String appType){
        addDisposable(retrofitService.createRs(IApi.class).loadLatestAppVersion("Bearer " + ISpUtil.getString("access_token"),
                appType), new XBaseObserver<XBaseBean<VersionBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<VersionBean> versionBeanXBaseBean) {
                baseView.showloadLatestAppVersionSuccess(versionBeanXBaseBean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showoadLatestAppVersionFailed(msg);
            }
        });
    }
}
