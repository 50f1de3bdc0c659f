/*
 * Uploads picture parts for an IUploadImgView and hands back the list of strings the server
 * returns.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadImgView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UploadImgPresenter extends XBasePresenter<IUploadImgView> {

    public UploadImgPresenter(IUploadImgView baseView) {
        super(baseView);
    }

    public void uploadPicture(MultipartBody.Part[] parts){
        // All parts go in one request, so this observer gets a single success or failure for the
        // whole batch. On success the view gets bean.data as an ArrayList of strings; on failure
        // it gets the code and message.
        addDisposable(retrofitService.createRs(IApi.class).getPicUrl("Bearer " + ISpUtil.getString("access_token"),parts), new XBaseObserver<XBaseBean<ArrayList<String>>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<String>> bean) {
                baseView.showPicUrlSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showPicUrlFailed(code,msg);
            }
        });
    }
}
