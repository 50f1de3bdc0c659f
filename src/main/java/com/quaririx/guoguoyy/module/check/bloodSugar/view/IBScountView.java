/*
 * Callback contract a view implements to receive either a loaded BScountBean or an error text.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BScountBean;

public interface IBScountView extends XBaseView {

    void getDataSuccess(BScountBean bean);
    void onFail(String error);

}
