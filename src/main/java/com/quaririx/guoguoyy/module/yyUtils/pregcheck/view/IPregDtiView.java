/*
 * Callbacks for the detail screen: the loaded details, plus a success and error-message pair each
 * for setting the time, cancelling the reminder and sharing.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;

public interface IPregDtiView extends XBaseView {
    void showDti(PregDtiBean data);
    void showFail(String msg);
    void showsetTimeSuccess(String data);
    void showsetTimeFail(String msg);
    void showCancelNoticeSuccess(String data);
    void showCancelNoticeFail(String msg);
    void showShareSuccess(Object data);
    void showShareFailed(String msg);
}
