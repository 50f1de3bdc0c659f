/*
 * Callbacks for a detail screen: one success and failure pair for loading a PjBean record, and
 * another pair for a share request.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

public interface IDodetailView extends XBaseView {
    void showIDetailSuccess(PjBean pjBean);
    void showIDetailFailed(String errorMessage);
    void showShareSuccess(Object object);
    void showShareFailed(String errorMessage);
}
