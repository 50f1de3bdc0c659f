/*
 * Handles password login. login first checks both fields locally and sends the request only when
 * they pass; otherwise it reports a fixed message to ILoginView without touching the network. On
 * success it hands ISpUtil the two tokens plus the username and password as typed, then calls
 * showLoginSuccess and doSuccess. getUserMsg uses the saved access_token as a Bearer header and
 * saves the returned user data before notifying the view.
 */
package com.quaririx.guoguoyy.module.user.login.presenter;

import android.text.TextUtils;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.view.ILoginView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class LoginPresenter extends XBasePresenter<ILoginView> {
    public LoginPresenter(ILoginView baseView) {
        super(baseView);
    }

    /**
     * 登录
     * @param username  用户名
     * @param password  密码
     * @param youmengToken  友盟推送
     */
    public void login(String username, String password,int loginType,int loginWay,String youmengToken,int appType){
        // The username must be 7 to 14 characters (14/2 = 7) and the password 6 to 12 (12/2 = 6).
        // For example, an 8-character username with a 5-character password fails here, and no
        // request is made.
        if (isValid(username, password, 14, 12)){
            addDisposable(retrofitService.createRs(IApi.class).login("read","common",username,password,loginType,loginWay,youmengToken,appType), new XBaseObserver<Login_bean>(baseView,true) {

                @Override
                public void onSuccess(Login_bean bean) {
                    ISpUtil.setString("access_token",bean.getAccess_token());
                    ISpUtil.setString("refresh_token",bean.getRefresh_token());
                    // These are the values the caller passed in, not fields from the response.
                    ISpUtil.setString("username",username);
                    ISpUtil.setString("password",password);
                    baseView.showLoginSuccess(bean);
                    baseView.doSuccess();
                }

                @Override
                public void onError(String code, String msg) {
                    // Only the server message is forwarded, and the error code is dropped.
                    baseView.showLoginFailed(msg);
                }
            });

        }else {
            // The same showLoginFailed callback carries the local validation failure, so the view
            // cannot tell it apart from a server error by the method alone.
            baseView.showLoginFailed("填写错误");
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserMsg(){
        addDisposable(retrofitService.createRs(IApi.class).getUserMsg("Bearer "+ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<UserMsgBean>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<UserMsgBean> bean) {
                // Saving happens before showUserMsgSuccess and doUserMsgSuccess, in that order.
                ISpUtil.saveUserMsg(bean.data);
                baseView.showUserMsgSuccess(bean.data);
                baseView.doUserMsgSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showUserMsgFailed(code,msg);
            }
        });
    }

    private boolean isValid(String userName, String password, int usernameCountMax, int passwordCountMax) {
        return check(userName, usernameCountMax) && check(password, passwordCountMax);
    }

    /**
     * A null or empty string fails first, so length is never read on null. The minimum uses
     * integer division, so a max of 13 gives a minimum of 6.
     */
    private boolean check(String string, int tilCounterMaxLength) {
        return (!TextUtils.isEmpty(string)) && string.length() <= tilCounterMaxLength && tilCounterMaxLength / 2 <= string.length();
    }
}
