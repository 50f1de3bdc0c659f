/*
 * Loads one weight result by id and supports sharing it: it can post a friend-share request and
 * fetch a share parameter string, and each request reports success or failure through its own pair
 * of view callbacks.
 */
package com.quaririx.guoguoyy.module.check.weight.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.weight.bean.WGresultBean;
import com.quaririx.guoguoyy.module.check.weight.view.IWGresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class WGresultPresenter extends XBasePresenter<IWGresultView> {
    public WGresultPresenter(IWGresultView baseView) {
        super(baseView);
    }
    /**
     * id selects the result, and the stored mom_user_no preference is sent with it as a third
     * argument.
     */
    public void getData(String id){
        String valueAccess = ISpUtil.getString("access_token");
        // Both preference values are read when this call is made, so the request uses the user
        // number saved at that moment.
        addDisposable(retrofitService.createRs(IApi.class).getWGResult("Bearer "+valueAccess,id,
                ISpUtil.getString("mom_user_no")),new XBaseObserver<XBaseBean<WGresultBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<WGresultBean> bean) {
                baseView.getDataSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.onFail(msg);
            }
        });


    }
      /**
       * Reuses the friends module's request type, and the response data is untyped Object that is
       * passed to the view unchanged.
       */
      public void shareFamilyFriends(AddNewFriendsReq addNewFriendsReq){
        addDisposable(retrofitService.createRs(IApi.class).shareFriends("Bearer "+ISpUtil.getString("access_token"),addNewFriendsReq)
                ,new XBaseObserver<XBaseBean<Object>>(baseView,true) {
                    @Override
                    public void onSuccess(XBaseBean<Object> bean) {
                        // The share result goes to showShareSuccess, separate from getDataSuccess,
                        // so the view can tell the two outcomes apart.
                        baseView.showShareSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showShareFailed(msg);
                    }
                });
      }

      /**
       * typeId and type are sent unchanged with the token, and the String in the response data
       * goes to showgetUrlSuccess.
       */
      public void getSharePara(String typeId,int type){
        addDisposable(retrofitService.createRs(IApi.class).getSharePara("Bearer "+ISpUtil.getString("access_token"),typeId,type),new XBaseObserver<XBaseBean<String>>(baseView,true) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showgetUrlSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                // Failures of this request use their own callback, so the view can tell
                // share-parameter errors apart from load and share errors.
                baseView.showgetUrlFailed(msg);
            }
        });
        }

}
