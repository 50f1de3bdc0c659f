/*
 * Callbacks reporting whether a save succeeded or failed, each carrying a message.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.view;

import com.quaririx.guoguoyy.base.XBaseView;

public interface ISaveBSDataView  extends XBaseView {

    void saveSuccess(String msg);
    void saveFail(String msg);
}
