/*
 * Callbacks for RePresenter: a success and a failure method for the report list, and another pair
 * for page parameters.
 */
package com.quaririx.guoguoyy.module.fun.report.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.fun.report.bean.H5ParaBean;
import com.quaririx.guoguoyy.module.fun.report.bean.ReportBean;

public interface IReView extends XBaseView {
    void  getDataSuccess(ReportBean list);
    void onFail(String s);
    void getH5Para(H5ParaBean bean);
    void onParaFail(String s);
}
