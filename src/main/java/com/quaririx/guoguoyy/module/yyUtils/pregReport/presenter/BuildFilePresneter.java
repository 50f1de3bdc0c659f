/*
 * Sends a file-building request for the attached IBuildFileView and reports the outcome back to
 * that view.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.BuildFileReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IBuildFileView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BuildFilePresneter extends XBasePresenter<IBuildFileView> {

    public BuildFilePresneter(IBuildFileView baseView) {
        super(baseView);
    }

    public void buildFile(BuildFileReq bean) {
        // The token is read from ISpUtil under "access_token" on every call and sent with a
        // "Bearer " prefix. On success the view gets only the data field of the response; on error
        // it gets the code and message unchanged.
        addDisposable(retrofitService.createRs(IApi.class).buildUserFile("Bearer " + ISpUtil.getString("access_token"),bean), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFailed(code,msg);
            }
        });
    }
}
