/*
 * Callbacks through which BPrecPresenter delivers a loaded BPrecBean or a failure message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPrecBean;

public interface IBPrecView extends XBaseView {
    void getDataSuccess(BPrecBean data);
    void onFail(String msg);
}
