/*
 * Declares the callbacks through which a presenter returns the health-check summary, or an error
 * message, to its screen.
 */
package com.quaririx.guoguoyy.module.tab.project_tab;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.project_tab.bean.ProjectBean;

public interface IProjectView extends XBaseView {
    void showSuccess(ProjectBean bean);

    void showFailed(String errorMessage);

    void showEnd();
}
