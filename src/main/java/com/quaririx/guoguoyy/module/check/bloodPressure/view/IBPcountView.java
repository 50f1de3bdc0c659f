/*
 * Callbacks through which BPountPresenter delivers a loaded BPcountBean or a failure message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPcountBean;

public interface IBPcountView extends XBaseView {
    void getDataSuccess(BPcountBean data);
    void onFail(String msg);
}
