package com.quaririx.guoguoyy.module.yyUtils.pregReport.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;

/**
 * Callbacks of ReportDtlPresenter for loading one report and sharing it.
 */
public interface IReportDtlView extends XBaseView {
    void showSuccess(ReportDtlBean bean);
    void showFailed(String code,String msg);

    void showShareSuccess(Object bean);
    void showShareFailed(String msg);
}
