/*
 * Receives TPrecPresenter's record result on success, or only its error message on failure.
 */
package com.quaririx.guoguoyy.module.check.temperature.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPrecBean;

public interface ITPrecView  extends XBaseView {
    void getDataSuccess(TPrecBean likes);
    void onFail(String err);
}
