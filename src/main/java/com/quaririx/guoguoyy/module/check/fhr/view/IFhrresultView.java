/*
 * Callbacks for FhrresultPresenter: one success and one failure method for each of its three
 * requests (result, share and share string).
 */
package com.quaririx.guoguoyy.module.check.fhr.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;

public interface IFhrresultView extends XBaseView {
    void getDataSuccess(FhrresultBean data);

    void onFail(String errorMsg);

    void showShareSuccess(Object data);

    void showShareFailed(String errorMsg);

    void showgetUrlSuccess(String data);

    void showgetUrlFailed(String errorMsg);
}
