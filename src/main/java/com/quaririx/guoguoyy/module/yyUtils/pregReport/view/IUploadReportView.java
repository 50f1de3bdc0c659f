/*
 * Covers four request outcomes, each as a success and failure pair: uploading a report, deleting a
 * picture, loading the pregnancy file and loading the check-up catalogue. The upload and delete
 * successes carry only a message, while the file and catalogue successes carry their beans.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;

/**
 * Callbacks of UploadReportPresenter. Every failure passes the code and the message.
 */
public interface IUploadReportView extends XBaseView {
    void showUploadReportSuccess(String msg);
    void showUploadReportFailed(String code,String msg);

    void showDelPicSuccess(String msg);
    void showDelPicFailed(String code,String msg);

    void showFileSuccess(UserOwnFileBean bean);
    void showFileFailed(String code,String msg);

    void showNameListSuccess(InspectNameListBean bean);
    void showNameListFailed(String code,String msg);
}
