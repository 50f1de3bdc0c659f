/*
 * Callbacks for loading a MomDynamicBean list; the failure method has the same name and signature
 * as ILimitView.getLimitFail.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomDynamicBean;

import java.util.ArrayList;

public interface IMomDynamicView extends XBaseView {

    void showListSuccess(ArrayList<MomDynamicBean> list);

    void getLimitFail(String errorCode, String errorMegs);
}
