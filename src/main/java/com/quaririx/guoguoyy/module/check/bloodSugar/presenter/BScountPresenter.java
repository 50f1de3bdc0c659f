/*
 * Requests the blood sugar summary using the stored access token, then passes either the result or
 * the error message to the attached IBScountView.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BScountBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBScountView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BScountPresenter extends XBasePresenter<IBScountView> {

    public BScountPresenter(IBScountView baseView) {
        super(baseView);
    }

    public void getData() {
        // The header is "Bearer " followed by the token saved under access_token. The request and
        // its observer are handed together to addDisposable.
        addDisposable(retrofitService.createRs(IApi.class).getBScount("Bearer"+" "+ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<BScountBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<BScountBean> bean) {
                        // Forwards only the data field of the response wrapper; the rest of the
                        // wrapper is not passed on.
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only the message reaches the view; the error code is ignored.
                        baseView.onFail(msg);
                    }
                }
        );
    }
}
