/*
 * Serves the FHR result screen with three independent requests: getData loads one result by id,
 * shareFamilyFriends posts an AddNewFriendsReq, and getSharePara fetches a string for sharing.
 * Each builds a bearer header from the stored access_token and registers its request through
 * addDisposable. Each reports back on its own pair of IFhrresultView callbacks, so the calls share
 * no state and can be made in any order.
 */
package com.quaririx.guoguoyy.module.check.fhr.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;
import com.quaririx.guoguoyy.module.check.fhr.view.IFhrresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class FhrresultPresenter extends XBasePresenter<IFhrresultView> {

    public FhrresultPresenter(IFhrresultView baseView) {
        super(baseView);
    }

    public void getData(String id) {
        addDisposable(
                retrofitService.createRs(IApi.class).getFhrResult("Bearer "+ ISpUtil.getString("access_token"),id,ISpUtil.getString("mom_user_no")),
                        new XBaseObserver<XBaseBean<FhrresultBean>>(baseView, true) {
                            @Override
                            public void onSuccess(XBaseBean<FhrresultBean> baseBean) {
                                baseView.getDataSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                baseView.onFail(errorMsg);
                            }
                        });
    }

    public void shareFamilyFriends(AddNewFriendsReq data){
        addDisposable(
                retrofitService.createRs(IApi.class).shareFriends("Bearer "+ ISpUtil.getString("access_token"),data),
                        new XBaseObserver<XBaseBean<Object>>(baseView, true){
                            @Override
                            public void onSuccess(XBaseBean<Object> baseBean) {
                                // The response payload is typed only as Object and is passed to
                                // the view as is.
                                baseView.showShareSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                baseView.showShareFailed(errorMsg);
                            }
                        });
    }

    /**
     * id and flag go straight to getSharePara, and the string that comes back is delivered through
     * showgetUrlSuccess.
     */
    public void getSharePara(String id,int flag) {
        addDisposable(
                retrofitService.createRs(IApi.class).getSharePara("Bearer "+ ISpUtil.getString("access_token"),id,flag),
                        new XBaseObserver<XBaseBean<String>>(baseView, true) {
                            @Override
                            public void onSuccess(XBaseBean<String> baseBean) {
                                baseView.showgetUrlSuccess(baseBean.data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                // As with the other two requests, only the error message reaches
                                // the view; the code is dropped.
                                baseView.showgetUrlFailed(errorMsg);
                            }
                        });
    }
}
