/*
 * View callbacks that receive a loaded WGcountBean on success or an error message on failure.
 */
package com.quaririx.guoguoyy.module.check.weight.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.weight.bean.WGcountBean;

public interface IWGcountView extends XBaseView {
    void getDataSuccess(WGcountBean bean);

    void onFail(String error);
}
