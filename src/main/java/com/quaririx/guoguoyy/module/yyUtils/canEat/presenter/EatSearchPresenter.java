/*
 * Sends a keyword search and passes either the SearchBean result or the error message to the
 * IEatSearchView.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IEatSearchView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class EatSearchPresenter extends XBasePresenter<IEatSearchView> {

    public EatSearchPresenter(IEatSearchView baseView) {
        super(baseView);
    }

    /**
     * Arguments go to getSeach in the order received, after a Bearer header read from the stored
     * access_token. type is a boxed Integer, so it may be null. The observer is built with false
     * as its second argument.
     */
    public void getSeach(String keyWord , int current , int pageSize , Integer type) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getSeach("Bearer "+ISpUtil.getString("access_token") , keyWord , current , pageSize , type),
                new XBaseObserver<XBaseBean<SearchBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<SearchBean> XBaseBean) {
                        baseView.showIEatSearchVSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showIEatSearchVFailed(errorMessage);
                    }
                });
    }
}
