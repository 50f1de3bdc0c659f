/*
 * Success and failure callbacks for a screen that receives an EatHomeBean label set from a
 * presenter.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.EatHomeBean;

public interface IEatHomeView extends XBaseView {
    void showEatHomeSuccess(EatHomeBean eatHomeBean);
    void showEatHomeFailed(String errorMessage);
}
