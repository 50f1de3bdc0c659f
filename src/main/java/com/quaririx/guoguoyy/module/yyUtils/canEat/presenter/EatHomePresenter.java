/*
 * Loads one of two label sets for a home screen and hands it to the IEatHomeView. Both methods
 * send the same Bearer header from the stored access_token, expect an EatHomeBean, and report
 * through the same success and failure callbacks.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.EatHomeBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IEatHomeView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class EatHomePresenter extends XBasePresenter<IEatHomeView> {

    public EatHomePresenter(IEatHomeView baseView) {
        super(baseView);
    }

    public void queryEatHomeLabel() {
        addDisposable(retrofitService.createRs(IApi.class)
                        .queryEatHomeLabel("Bearer "+ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<EatHomeBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<EatHomeBean> XBaseBean) {
                        baseView.showEatHomeSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showEatHomeFailed(errorMessage);
                    }
                });
    }

    /**
     * Identical to queryEatHomeLabel except for the API method called. Because both share
     * showEatHomeSuccess and showEatHomeFailed, nothing in the callback tells the view which
     * request produced the result, so a screen that issues both must keep track itself.
     */
    public void queryActHomeLabel() {
        addDisposable(retrofitService.createRs(IApi.class)
                        .queryActHomeLabel("Bearer "+ISpUtil.getString("access_token")),
                new XBaseObserver<XBaseBean<EatHomeBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<EatHomeBean> XBaseBean) {
                        baseView.showEatHomeSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showEatHomeFailed(errorMessage);
                    }
                });
    }
}
