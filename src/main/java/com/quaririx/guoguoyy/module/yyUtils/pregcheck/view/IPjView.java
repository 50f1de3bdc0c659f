/*
 * Callbacks receiving one PjBean on success or an error message on failure.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

public interface IPjView extends XBaseView {
    void showSuccess(PjBean data);
    void showFail(String msg);
}
