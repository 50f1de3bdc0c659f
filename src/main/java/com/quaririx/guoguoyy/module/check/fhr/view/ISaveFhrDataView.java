/*
 * Callbacks for SaveFhrPresenter: a success and failure pair for saving, and another pair for the
 * upload that returns a TransMp3Bean.
 */
package com.quaririx.guoguoyy.module.check.fhr.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.fhr.bean.TransMp3Bean;

public interface ISaveFhrDataView extends XBaseView {
    void saveSuccess(String data);

    void saveFail(String errorMsg);

    void uploadBtFhrSuccess(TransMp3Bean baseBean);

    void uploadBtFhrFail(String errorMsg);
}
