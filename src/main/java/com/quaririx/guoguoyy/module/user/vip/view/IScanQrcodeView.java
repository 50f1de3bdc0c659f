package com.quaririx.guoguoyy.module.user.vip.view;

import com.quaririx.guoguoyy.base.XBaseView;

/**
 * Callbacks of ScanQrcodePresenter: the VIP card was activated, or the server's refusal.
 */
public interface IScanQrcodeView extends XBaseView {
    void showActivateSuccess(String msg);

    void showActivateFailed(String code, String msg);
}
