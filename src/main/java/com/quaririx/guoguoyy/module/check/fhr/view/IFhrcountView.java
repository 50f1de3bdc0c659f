/*
 * Callbacks FhrcountPresenter uses to deliver the count data or an error message.
 */
package com.quaririx.guoguoyy.module.check.fhr.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrcountBean;

public interface IFhrcountView extends XBaseView {
    void getDataSuccess(FhrcountBean data);

    void onFail(String errorMsg);
}
