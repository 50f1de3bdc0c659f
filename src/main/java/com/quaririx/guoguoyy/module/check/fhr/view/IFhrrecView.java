/*
 * Callbacks FhrrecPresenter uses to deliver the record data or an error message.
 */
package com.quaririx.guoguoyy.module.check.fhr.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrrecBean;

public interface IFhrrecView  extends XBaseView {
    void getDataSuccess(FhrrecBean data);

    void onFail(String errorMsg);
}
