/*
 * Callbacks through which BRcountPresenter delivers a loaded BRcountBean or a failure message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRcountBean;

public interface IBRcountView extends XBaseView {
    void getDataSuccess(BRcountBean data);
    void onFail(String msg);
}
