/*
 * View callbacks for three outcomes, each with a success and a failure method: sharing, obtaining
 * a URL, and loading a WGresultBean.
 */
package com.quaririx.guoguoyy.module.check.weight.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.weight.bean.WGresultBean;

public interface IWGresultView extends XBaseView {
    void showShareSuccess(Object o);

    void showShareFailed(String Msg);

    void showgetUrlSuccess(String url);

    void showgetUrlFailed(String msg);

    void getDataSuccess(WGresultBean bean);

    void onFail(String error);
}
