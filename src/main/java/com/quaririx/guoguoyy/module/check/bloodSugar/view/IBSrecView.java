/*
 * Callback contract a view implements to receive either a loaded BSrecBean or an error text.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSrecBean;

public interface IBSrecView extends XBaseView {

    void getDataSuccess(BSrecBean bean);

    void onFail(String error);
}
