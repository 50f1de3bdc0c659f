/*
 * Backs the phone-binding screen with four independent requests. Each is built from IApi,
 * registered with addDisposable, and answered through an XBaseObserver that forwards to
 * IBindPhoneView. getYzm, Bind and getUserMsg send a Bearer header made from the value ISpUtil
 * holds under access_token. RefToken sends the stored refresh_token and, on success, overwrites
 * both token keys, so requests started after a refresh carry the new access token.
 */
package com.quaririx.guoguoyy.module.user.login.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.login.bean.BindPhoneBean;
import com.quaririx.guoguoyy.module.user.login.bean.RefTokenBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.login.view.IBindPhoneView;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.XUtil;

public class BindPresenter extends XBasePresenter<IBindPhoneView> {
    public BindPresenter(IBindPhoneView baseView) {
        super(baseView);
    }

    /**
     * 获取验证码
     */
    public void getYzm(String phone){
        addDisposable(retrofitService.createRs(IApi.class).getYZM("Bearer "+ISpUtil.getString("access_token"),phone), new XBaseObserver<YzmBean>(baseView,true) {
            @Override
            public void onSuccess(YzmBean bean) {
                baseView.showYzmSuccess(bean);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showYzmFailed(msg);
            }
        });
    }

    /**
     * Closes the keyboard first, then posts the phone and code with the current access token.
     */
    public void Bind(String phone,String code){
        XUtil.closeSoftKeyboard();
        addDisposable(retrofitService.createRs(IApi.class).BindPhone("Bearer "+ISpUtil.getString("access_token"),phone,code), new XBaseObserver<XBaseBean<BindPhoneBean>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<BindPhoneBean> bean) {
                // Only the data part of the response is passed to the view.
                baseView.showBindSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showBindFailed(code,msg);
            }
        });
    }
    /**
     * Exchanges the stored refresh token for a new pair, with the fixed strings read and
     * refresh_token sent ahead of it.
     */
    public void RefToken(){
        addDisposable(retrofitService.createRs(IApi.class).RefToken("read","refresh_token",ISpUtil.getString("refresh_token")), new XBaseObserver<RefTokenBean>(baseView,true) {
            @Override
            public void onSuccess(RefTokenBean bean) {
                // Both tokens are replaced before the view is told, so a request started from
                // showRefTOkenSuccess uses the new access token.
                ISpUtil.setString("access_token",bean.getAccess_token());
                ISpUtil.setString("refresh_token",bean.getRefresh_token());
                baseView.showRefTOkenSuccess(bean);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the stored tokens are left as they were, and only the message reaches
                // the view.
                baseView.showRefTOkenFailed(msg);

            }
        });
    }
    /**
     * 获取用户信息
     */
    public void getUserMsg(){
        addDisposable(retrofitService.createRs(IApi.class).getUserMsg("Bearer "+ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<UserMsgBean>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<UserMsgBean> bean) {
                // User data is saved through ISpUtil before the view receives it.
                ISpUtil.saveUserMsg(bean.data);
                baseView.showUserMsgSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showUserMsgFailed(code,msg);
            }
        });
    }

}
