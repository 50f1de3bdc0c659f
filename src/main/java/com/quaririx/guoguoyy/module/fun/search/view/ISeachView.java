/*
 * Callback contract for a search screen: hot-list and search requests each report back either
 * their data bean on success or a message string on failure.
 */
package com.quaririx.guoguoyy.module.fun.search.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.fun.search.bean.HotBean;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;

public interface ISeachView extends XBaseView {
    public void showHotSuccess(HotBean data);
    public void shoyHotFail(String msg);
    public void showSeachSuccess(SearchBean data);
    public void showSeachFail(String msg);
}
