/*
 * Uploads the user's basic profile and re-reads user info, both with a Bearer header built from
 * the access_token held in ISpUtil. saveUserMsg sends the SaveUserMsgBeanOne as given and passes
 * the data string of the reply to ISetBaseMsgView. getUserMsg saves the returned user data through
 * ISpUtil before showing it. Failures from either call reach the view as the message only, without
 * the code.
 */
package com.quaririx.guoguoyy.module.user.login.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.login.bean.SaveUserMsgBeanOne;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.view.ISetBaseMsgView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SetBaseMsgPresneter extends XBasePresenter<ISetBaseMsgView> {
    public SetBaseMsgPresneter(ISetBaseMsgView baseView) {
        super(baseView);
    }

    public void  saveUserMsg(SaveUserMsgBeanOne baseMsgBean){
        addDisposable(retrofitService.createRs(IApi.class).SaveUserMsg1("Bearer "+ISpUtil.getString("access_token"),baseMsgBean), new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                // Only the data field of the reply is handed on, not the whole wrapper.
                baseView.showSaveSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showSaveMsgFailed(msg);
            }
        });
    }
    /**
     * 获取用户信息
     */
    public void getUserMsg(){
        addDisposable(retrofitService.createRs(IApi.class).getUserMsg("Bearer "+ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<UserMsgBean>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<UserMsgBean> bean) {
                // The save comes first, so showUserMsgSuccess runs after the data has been handed
                // to ISpUtil.
                ISpUtil.saveUserMsg(bean.data);
                baseView.showUserMsgSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showUserMsgFailed(msg);
            }
        });
    }

}
