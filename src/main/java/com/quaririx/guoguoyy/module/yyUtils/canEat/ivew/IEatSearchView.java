/*
 * Success and failure callbacks for a screen that receives SearchBean search results from a
 * presenter.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;

public interface IEatSearchView extends XBaseView {
    void showIEatSearchVSuccess(SearchBean searchBean);
    void showIEatSearchVFailed(String errorMessage);
}
