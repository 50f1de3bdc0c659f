/*
 * Fetches the family list, renames a family and creates a new one, routing each result to an
 * IFamListView. Each method builds a "Bearer " string from the stored access_token and issues its
 * IApi call through retrofitService. It registers the call with addDisposable together with an
 * XBaseObserver. The observer's onSuccess passes bean.data to a view success method, and its
 * onError forwards the code and message to the matching failure method. The three methods share no
 * state besides the view and the stored token, which is read again on every call.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.AllFamListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ModifyFamilyNameReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamListView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class FamListpresenter extends XBasePresenter<IFamListView> {

    public FamListpresenter(IFamListView baseView) {
        super(baseView);
    }

    /**
     * Only the token goes with this request, and the reply is decoded as an ArrayList of
     * AllFamListBean.
     */
    public void getList() {
        addDisposable(retrofitService.createRs(IApi.class)
                .getAllFam("Bearer " + ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<ArrayList<AllFamListBean>>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<AllFamListBean>> bean) {
                baseView.showListSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showListFail(code,msg);
            }
        });
    }

    /**
     * Sends the same updateFamilyName request as FamilyModifyPresenter; the only difference is
     * that the result goes to the list view.
     */
    public void changeFamilyName(ModifyFamilyNameReq bean) {
        addDisposable(retrofitService.createRs(IApi.class)
                .updateFamilyName("Bearer " + ISpUtil.getString("access_token"), bean), new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showFamilyModifySuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFamilyModifyFailed(code,msg);
            }
        });
    }

    /**
     * family_name is passed to CreatFamily as given, with no empty or length check here.
     */
    public void creatFamily(String family_name) {
        addDisposable(retrofitService.createRs(IApi.class)
                .CreatFamily("Bearer " + ISpUtil.getString("access_token"),family_name), new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showCreatFaSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showCreatFFailed(code,msg);
            }
        });
    }
}
