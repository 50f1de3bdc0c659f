/*
 * Sends the three requests behind the profile screen, user data, family creation and family
 * switching, each with the stored access token as a Bearer header. Each request is registered
 * through addDisposable with an XBaseObserver whose onSuccess and onError each call exactly one
 * MeFrView callback.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class MeTabPresenter extends XBasePresenter<MeFrView> {
    public MeTabPresenter(MeFrView baseView) {
        super(baseView);
    }

    public void getUserMsg() {
        addDisposable(retrofitService.createRs(IApi.class).getUserMsg("Bearer " + ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<UserMsgBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<UserMsgBean> bean) {
                        // Saves the response to preferences before notifying the view, so stored
                        // values read later by setView match what is shown.
                        ISpUtil.saveUserMsg(bean.data);
                        baseView.showUserMsgSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showUserMsgFailed(code, msg);
                    }
                });
    }

    public void creatFamily(String name) {
        // The name goes out as given; the screen calls this only with a non-blank trimmed name.
        addDisposable(retrofitService.createRs(IApi.class).CreatFamily("Bearer " + ISpUtil.getString("access_token"), name),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        baseView.showCreatFaSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showCreatFFailed(code, msg);
                    }
                });
    }

    public void changeFamily(String userNo) {
        addDisposable(retrofitService.createRs(IApi.class).changeFamily("Bearer " + ISpUtil.getString("access_token"), userNo),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        baseView.showChangeFamilySuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showChangeFamilyailed(code, msg);
                    }
                });
    }
}
