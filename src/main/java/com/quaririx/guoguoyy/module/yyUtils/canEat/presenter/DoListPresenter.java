/*
 * Fetches paged list data and search results for a list screen and forwards them to the
 * IDoListView it was built with. Both requests attach a Bearer header from the stored
 * access_token. Each result reaches the view only as the response's data field or its error
 * message.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.IDoListBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IDoListView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.util.ISpUtil;

public class DoListPresenter extends XBasePresenter<IDoListView> {

    public DoListPresenter(IDoListView baseView) {
        super(baseView);
    }

    /**
     * All five arguments go to the API in the order received, after the auth header, and the
     * response data goes to showIDListSuccess.
     */
    public void getZhiShiTwo(int current , int size , int mainType , String searchKey , int labelIdList) {
        // The observer takes false as its second argument where queryEsWikiPageList passes true,
        // so the two requests differ in whatever XBaseObserver does with that flag.
        addDisposable(retrofitService.createRs(IApi.class)
                        .getZhiShiTwo("Bearer "+ISpUtil.getString("access_token") , current, size, mainType,
                                searchKey,labelIdList),
                new XBaseObserver<XBaseBean<ZhiShiTwoBean>>(baseView , false) {
                    @Override
                    public void onSuccess(XBaseBean<ZhiShiTwoBean> XBaseBean) {
                        baseView.showIDListSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showIDoListFailed(errorMessage);
                    }
                });
    }

    /**
     * Returns an IDoListBean rather than getZhiShiTwo's ZhiShiTwoBean and reports through the
     * separate showSearch callbacks, so list results and search results never share a callback.
     */
    public void queryEsWikiPageList(String searchTxt , int p , int pagerSize ) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .queryEsWikiPageList("Bearer "+ISpUtil.getString("access_token") , searchTxt, p, pagerSize),
                new XBaseObserver<XBaseBean<IDoListBean>>(baseView , true) {
                    @Override
                    public void onSuccess(XBaseBean<IDoListBean> XBaseBean) {
                        baseView.showSearchSuccess(XBaseBean.data);
                    }

                    @Override
                    public void onError(String code, String errorMessage) {
                        baseView.showSearchFailed(errorMessage);
                    }
                });
    }
}
