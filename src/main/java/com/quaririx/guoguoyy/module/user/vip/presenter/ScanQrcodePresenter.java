/*
 * Wraps one call. activateVip sends the scanned code with the stored access token as a Bearer
 * header, and the observer hands the answer to IScanQrcodeView on one of its two methods.
 */
package com.quaririx.guoguoyy.module.user.vip.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.vip.view.IScanQrcodeView;
import com.quaririx.guoguoyy.util.ISpUtil;

/**
 * Sends the code read from a VIP card to the server, which activates the card or refuses it.
 */
public class ScanQrcodePresenter extends XBasePresenter<IScanQrcodeView> {
    public ScanQrcodePresenter(IScanQrcodeView baseView) {
        super(baseView);
    }

    public void activateVip(String code) {
        // The token is read from storage on each call, so a token saved after the screen opened is
        // the one sent.
        addDisposable(retrofitService.createRs(IApi.class).activateVip("Bearer " + ISpUtil.getString("access_token"), code),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        // bean.data is the server's text. ScanQrcodeActivity shows its own fixed
                        // message instead of it.
                        baseView.showActivateSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Passes both the server code and the message on. ScanQrcodeActivity shows
                        // the message and sets its preview callback again, so scanning resumes.
                        baseView.showActivateFailed(code, msg);
                    }
                });
    }
}
