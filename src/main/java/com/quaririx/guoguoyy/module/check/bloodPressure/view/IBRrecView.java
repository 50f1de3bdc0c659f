/*
 * Callbacks through which BRrecPresenter delivers a loaded BRrecBean or a failure message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRrecBean;

public interface IBRrecView extends XBaseView {
    void getDataSuccess(BRrecBean data);

    void onFail(String msg);
}
