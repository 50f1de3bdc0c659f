package com.quaririx.guoguoyy.module.yyUtils.pregReport.view;

import com.quaririx.guoguoyy.base.XBaseView;

/**
 * Callbacks of BuildFilePresneter. On success the view gets the id the server returned.
 */
public interface IBuildFileView extends XBaseView {
    void showSuccess(String id);
    void showFailed(String code,String msg);
}
