/*
 * Requests search results and hot entries from the API and passes them to the ISeachView. Each
 * request sends the stored access token as a Bearer header and is registered through
 * addDisposable. On success the view receives the response's data; on error it receives the
 * message text.
 */
package com.quaririx.guoguoyy.module.fun.search.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.fun.search.bean.HotBean;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.module.fun.search.view.ISeachView;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.XUtil;

public class SeachPresenter extends XBasePresenter<ISeachView> {

    public SeachPresenter(ISeachView baseView) {
        super(baseView);
    }

    /**
     * current and size page through the results, and maintype narrows them by main type. Because
     * maintype is an Integer, it can be passed as null.
     */
    public void getSeach(String searchKey, int current,int size,Integer maintype) {
        // This runs on every call, including requests for later pages.
        XUtil.closeSoftKeyboard();

        addDisposable(retrofitService.createRs(IApi.class).getSeach("Bearer " + ISpUtil.getString( "access_token"),searchKey, current, size,maintype),
                new XBaseObserver<XBaseBean<SearchBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<SearchBean> bean) {
                        // Only the data payload reaches the view; the wrapper's other fields stop
                        // here.
                        SeachPresenter.this.baseView.showSeachSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        SeachPresenter.this.baseView.showSeachFail(msg);
                    }
                });
    }

    public void getHot() {
        // Unlike getSeach, this builds its observer with false and does not touch the keyboard.
        addDisposable(retrofitService.createRs(IApi.class).getHot("Bearer " + ISpUtil.getString( "access_token")),
                new XBaseObserver<XBaseBean<HotBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<HotBean> bean) {
                        SeachPresenter.this.baseView.showHotSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Error codes are not passed on; the view gets only the message.
                        SeachPresenter.this.baseView.shoyHotFail(msg);
                    }
                });
    }
}
