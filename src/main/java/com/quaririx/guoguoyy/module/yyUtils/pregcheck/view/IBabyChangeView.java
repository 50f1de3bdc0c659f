/*
 * View callbacks for the baby-change request, receiving either the list or an error message.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BabyChangeBean;

import java.util.ArrayList;

public interface IBabyChangeView extends XBaseView {
    void showSuccess(ArrayList<BabyChangeBean> data);
    void showFail(String msg);
}
