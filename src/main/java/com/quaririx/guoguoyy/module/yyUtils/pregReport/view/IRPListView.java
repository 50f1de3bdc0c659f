package com.quaririx.guoguoyy.module.yyUtils.pregReport.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;

/**
 * Callbacks of ReportListPresenter. A failed list request passes only the message; the other
 * failures pass the code too.
 */
public interface IRPListView extends XBaseView {
    void showFileSuccess(UserOwnFileBean bean);
    void showFileFailed(String code,String msg);

    void showListSuccess(ReportListBean bean);
    void showFailed(String msg);

    void showNameListSuccess(InspectNameListBean bean);
    void showNameListFailed(String code,String msg);

    void showDelFileSuccess(String msg);
    void showDelFileFailed(String code,String msg);
}
