/*
 * Receives TPcountPresenter's statistics bean on success, or only its error message on failure.
 */
package com.quaririx.guoguoyy.module.check.temperature.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPcountBean;

public interface ITPcountView extends XBaseView {
    void getDataSuccess(TPcountBean likes);
    void onFail(String errMsg);

}
