/*
 * Save outcome callbacks, receiving either the returned string or the error message.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.view;

import com.quaririx.guoguoyy.base.XBaseView;

public interface ISaveBPDataView extends XBaseView {
    void saveSuccess(String data);
    void saveFail(String msg);
}
