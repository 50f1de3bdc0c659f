/*
 * Drives the detail screen for one check item, identified by inspectId: it loads the details, sets
 * a time, cancels a reminder and shares with family or friends. Each method sends the saved access
 * token as a Bearer header and registers its subscription with addDisposable. Each routes success
 * data or the error message to its own view callbacks. None of the update calls reloads the
 * details afterwards, so the view has to call getPregDti again if it needs fresh data.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPregDtiView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class PregDtiPresenter extends XBasePresenter<IPregDtiView> {


    public PregDtiPresenter(IPregDtiView baseView) {
        super(baseView);
    }

    /**
     * 功能描述：获取dti的详情信息
     */
    public void getPregDti(int inspectId) {
        addDisposable(retrofitService.createRs(IApi.class).getPregDti("Bearer " + ISpUtil.getString("access_token"),inspectId), new XBaseObserver<XBaseBean<PregDtiBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<PregDtiBean> bean) {
                baseView.showDti(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFail(msg);
            }
        });
    }

    /**
     * 功能描述：设置产检时间
     */
    public void setPregTiem(int inspectId,String time) {

        // The fixed value 2 is sent ahead of inspectId, the same leading value cancelNotic sends.
        // The time is passed through as a string without parsing, so its format is whatever the
        // caller supplies.
        addDisposable(retrofitService.createRs(IApi.class).setPregTime("Bearer " + ISpUtil.getString("access_token"), 2,inspectId,time), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showsetTimeSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showsetTimeFail(msg);
            }
        });
    }

    /**
     * 功能描述：取消产检提醒
     */
    public void cancelNotic(int inspectId) {

        // Sends the same fixed leading value 2 as setPregTiem, followed by inspectId.
        addDisposable(retrofitService.createRs(IApi.class).cancelPregNotice("Bearer " + ISpUtil.getString("access_token"), 2,inspectId), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showCancelNoticeSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showCancelNoticeFail(msg);
            }
        });
    }

    /**
     * 功能描述：分享亲友
     */
    public void shareFamilyFriends(AddNewFriendsReq addNewFriendsReq) {

        // The request object is forwarded unchanged, and the untyped Object result is passed
        // straight to showShareSuccess.
        addDisposable(retrofitService.createRs(IApi.class).shareFriends("Bearer " + ISpUtil.getString("access_token"), addNewFriendsReq), new XBaseObserver<XBaseBean<Object>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<Object> bean) {
                baseView.showShareSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showShareFailed(msg);
            }
        });
    }

}
