/*
 * Save callbacks: the response string on success, an error message on failure.
 */
package com.quaririx.guoguoyy.module.check.temperature.view;

import com.quaririx.guoguoyy.base.XBaseView;

public interface ISaveTPDataView extends XBaseView {
    void saveSuccess(String likes);
    void saveFail(String errMsg);

}
