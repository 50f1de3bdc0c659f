/*
 * Callbacks a view implements for three operations (loading a BSresultBean, fetching a URL, and
 * sharing), each with a success and a failure method.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSresultBean;

public interface IBSresultView extends XBaseView {

    void getDataSuccess( BSresultBean bean);

    void onFail(String error);

    void showgetUrlSuccess(String url);

    void showgetUrlFailed(String error);

    void showShareSuccess(Object o);

    void showShareFailed(String error);
}
