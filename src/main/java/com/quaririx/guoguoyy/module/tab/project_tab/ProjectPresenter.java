/*
 * Fetches the project tab's data for the stored user and passes the result to the IProjectView.
 * Both the success path and the error path finish with showEnd.
 */
package com.quaririx.guoguoyy.module.tab.project_tab;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.project_tab.bean.ProjectBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class ProjectPresenter extends XBasePresenter<IProjectView> {

    public ProjectPresenter(IProjectView baseView) {
        super(baseView);
    }

    /**
     * Reads the token and user number from ISpUtil on each call, so values saved after an earlier
     * call are used. The token is sent as a Bearer authorization value.
     */
    public void getData(){
        addDisposable(retrofitService.createRs(IApi.class).getProjectData("Bearer " + ISpUtil.getString("access_token"),ISpUtil.getString("mom_user_no"))
                , new XBaseObserver<XBaseBean<ProjectBean>>(baseView,false) {
                    @Override
                    public void onSuccess(XBaseBean<ProjectBean> bean) {
                        // Only the data payload reaches the view; the wrapper bean is dropped.
                        ProjectPresenter.this.baseView.showSuccess(bean.data);
                        ProjectPresenter.this.baseView.showEnd();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only the message is shown; the error code is discarded.
                        ProjectPresenter.this.baseView.showFailed(msg);
                        ProjectPresenter.this.baseView.showEnd();
                    }
                });
    }
}
