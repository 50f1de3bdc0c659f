/*
 * Sends feedback and picture uploads through the IApi service and reports each result to an
 * IFeedBackView. Each request carries a Bearer header built from the stored access_token. The call
 * is passed to addDisposable with an XBaseObserver whose callbacks forward to the view. The two
 * methods are independent, and neither one waits on the other.
 */
package com.quaririx.guoguoyy.module.user.setting.feedback.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.setting.feedback.bean.FeedBackReqBody;
import com.quaririx.guoguoyy.module.user.setting.feedback.iview.IFeedBackView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class FeedBackPresenter extends XBasePresenter<IFeedBackView> {
    public FeedBackPresenter(IFeedBackView baseView) {
        super(baseView);
    }

    /**
     * On success the response's data string goes to the view; on error the code is dropped and
     * only the message is forwarded.
     */
    public void feedBack(FeedBackReqBody bean) {
        addDisposable(retrofitService.createRs(IApi.class).feedBack("Bearer " + ISpUtil.getString("access_token"), bean),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        FeedBackPresenter.this.baseView.showFeedBackSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        FeedBackPresenter.this.baseView.showFeedBackFailed(msg);
                    }
                });
    }


    /**
     * Posts all file parts in one request; on success the returned string list goes to the view,
     * and on error both the code and the message are passed on.
     */
    public void uploadPicture(MultipartBody.Part[] files) {
        addDisposable(retrofitService.createRs(IApi.class).getPicUrl("Bearer " + ISpUtil.getString("access_token"), files),
                new XBaseObserver<XBaseBean<ArrayList<String>>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<String>> bean) {
                        FeedBackPresenter.this.baseView.showPicUrlSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        FeedBackPresenter.this.baseView.showPicUrlFailed(code,msg);
                    }
                });
    }
}
