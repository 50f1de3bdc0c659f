/*
 * Loads a paged list of FdListBean items, sends zanF requests and deletes entries through IApi,
 * and relays each result to an IFdListView. Every method builds an IApi service from
 * retrofitService and passes "Bearer " plus the stored access_token as the first argument. It
 * registers the call with addDisposable together with an XBaseObserver, whose onSuccess hands the
 * unwrapped data field to the view and whose onError hands over the code and message. The methods
 * keep no fields of their own beyond baseView and the values read from ISpUtil.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.presneter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.DelitemBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FdListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.view.IFdListView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class FdListPresenter extends XBasePresenter<IFdListView> {

    public FdListPresenter(IFdListView baseView) {
        super(baseView);
    }

    /**
     * pageNum and pageSize go to getFa_Dy unchanged, together with the stored mom_user_no, and the
     * view receives data.data as it arrives, an empty list included.
     */
    public void getList(int pageNum, int pageSize) {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .getFa_Dy("Bearer "+ISpUtil.getString("access_token"), ISpUtil.getString("mom_user_no"),pageNum,pageSize)),
                new XBaseObserver<XBaseBean<ArrayList<FdListBean>>>(baseView, false) {

                    @Override
                    public void onSuccess(XBaseBean<ArrayList<FdListBean>> data) {
                        baseView.showListSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showListFailed(code, message);
                    }
                });

    }
    /**
     * Both ids are passed straight through; here mom_user_no comes from the caller rather than
     * from ISpUtil as in getList.
     */
    public void zanF(String object_no ,String mom_user_no) {
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .zanF("Bearer "+ISpUtil.getString("access_token"),object_no,mom_user_no    )),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<String> data) {
                        baseView.showZanSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showZanFailed(code, message);
                    }
                });
    }

    public void delF (String object_no) {
        // The id is wrapped in a DelitemBean through setObjectId and sent as that bean rather than
        // as a plain string argument.
        DelitemBean bean=new DelitemBean();
        bean.setObjectId(object_no);
        addDisposable(
                (retrofitService.createRs(IApi.class)
                        .delFriends("Bearer "+ISpUtil.getString("access_token"),bean)),
                new XBaseObserver<XBaseBean<Object>>(baseView, true) {

                    @Override
                    public void onSuccess(XBaseBean<Object> data) {
                        baseView.showDelSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        baseView.showDelFailed(code, message);
                    }
                });
    }

}
