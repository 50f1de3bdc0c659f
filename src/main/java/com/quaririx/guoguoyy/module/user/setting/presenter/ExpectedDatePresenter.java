/*
 * Saves user data in one of two request shapes and uploads pictures, reporting each result to an
 * IExpectedDateView. Every call adds a Bearer header from the stored access_token and passes the
 * call, with an XBaseObserver, to addDisposable. Both saveData overloads report through the same
 * success and failure callbacks, so the view cannot tell which one finished.
 */
package com.quaririx.guoguoyy.module.user.setting.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.login.bean.SaveUserMsgBeanOne;
import com.quaririx.guoguoyy.module.user.setting.bean.SaveUserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.iview.IExpectedDateView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class ExpectedDatePresenter extends XBasePresenter<IExpectedDateView> {
    public ExpectedDatePresenter(IExpectedDateView baseView) {
        super(baseView);
    }

    /**
     * The compiler picks this overload when the argument's static type is SaveUserMsgBeanOne, and
     * it is sent through SaveUserMsg1; the error code is dropped and only the message reaches the
     * view.
     */
    public void saveData(SaveUserMsgBeanOne bean) {
        addDisposable(retrofitService.createRs(IApi.class).SaveUserMsg1(
                "Bearer " + ISpUtil.getString("access_token"), bean),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {

                        ExpectedDatePresenter.this.baseView.showIExpectedDateSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ExpectedDatePresenter.this.baseView.showIExpectedDateFailed(msg);
                    }
                });
    }

    /**
     * Same flow for SaveUserMsgBean, sent through SaveUserMsg.
     */
    public void saveData(SaveUserMsgBean bean) {
        addDisposable(retrofitService.createRs(IApi.class).SaveUserMsg(
                "Bearer " + ISpUtil.getString("access_token"), bean),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {

                        ExpectedDatePresenter.this.baseView.showIExpectedDateSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ExpectedDatePresenter.this.baseView.showIExpectedDateFailed(msg);
                    }
                });
    }

    /**
     * Same upload as in the feedback flow: the returned string list goes to showPicUrlSuccess, and
     * on error both the code and the message are passed on.
     */
    public void uploadPicture(MultipartBody.Part[] files) {
        addDisposable(retrofitService.createRs(IApi.class).getPicUrl("Bearer " + ISpUtil.getString("access_token"), files),
                new XBaseObserver<XBaseBean<ArrayList<String>>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<String>> bean) {
                        ExpectedDatePresenter.this.baseView.showPicUrlSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ExpectedDatePresenter.this.baseView.showPicUrlFailed(code,msg);
                    }
                });
    }
}
