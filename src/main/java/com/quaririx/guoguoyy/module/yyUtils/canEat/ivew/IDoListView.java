/*
 * Callbacks through which a presenter hands results to a list screen: one success and failure pair
 * for a paged list, and another pair for a search.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.IDoListBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;

public interface IDoListView extends XBaseView {
    void showIDListSuccess(ZhiShiTwoBean zhiShiTwoBean);
    void showIDoListFailed(String errorMessage);
    void showSearchSuccess(IDoListBean searchBean);
    void showSearchFailed(String errorMessage);
}
