/*
 * Callbacks for loading the check-item list and for recording an item's deal status, each with a
 * success method and an error-message method.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregListBean;

import java.util.ArrayList;

public interface IPregCheckListView extends XBaseView {
    void showCheckListSuccess(ArrayList<PregListBean> data);
    void showCheckListFail(String msg);
    void showClockSuccess(String data);
    void showClockFail(String msg);
}
