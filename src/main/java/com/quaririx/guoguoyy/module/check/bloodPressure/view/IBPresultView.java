/*
 * Callbacks for BPresultPresenter, with one success method and one failure method for each of its
 * three requests: loading the result, sharing, and getSharePara.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPresultBean;

public interface IBPresultView extends XBaseView {
    void getDataSuccess(BPresultBean data);
    void onFail(String msg);

    void showShareSuccess(Object data);

    void showShareFailed(String msg);

    void showgetUrlSuccess(String data);

    void showgetUrlFailed(String msg);
}
