/*
 * Runs three independent requests for the result screen: loading a result for a given time value,
 * sending a share request, and fetching a share string. Each request uses a "Bearer " header built
 * from the stored access token. Each one has its own success and failure callbacks on
 * IBSresultView, so the view must implement all six, and the three calls need no particular order.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSresultBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.IBSresultView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.util.ISpUtil;

public class BSresultPresenter extends XBasePresenter<IBSresultView> {

    public BSresultPresenter(IBSresultView baseView) {
        super(baseView);
    }

    /**
     * unix is passed through as given. The third argument is the value stored under mom_user_no,
     * read again on every call.
     */
    public void getData(String unix) {
        addDisposable(retrofitService.createRs(IApi.class).getBSResult("Bearer"+" "+ISpUtil.getString("access_token"),unix,ISpUtil.getString("mom_user_no")),
                new XBaseObserver<XBaseBean<BSresultBean>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<BSresultBean> bean) {
                        // Passes only the wrapper's data to the view.
                        baseView.getDataSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.onFail(msg);
                    }
                }
        );
    }

    /**
     * Sends the request object as given; this method neither fills nor checks its fields.
     */
    public void shareFamilyFriends(AddNewFriendsReq addParaFamilyFriends) {
        addDisposable(retrofitService.createRs(IApi.class).shareFriends("Bearer"+" "+ISpUtil.getString("access_token"),addParaFamilyFriends),
                new XBaseObserver<XBaseBean<Object>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<Object> bean) {
                        // The view receives the data as an untyped Object.
                        baseView.showShareSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showShareFailed(msg);
                    }
                }
        );

    }

    /**
     * shareType and type go to getSharePara unchanged. The resulting string reaches the view
     * through showgetUrlSuccess.
     */
    public void getSharePara(String shareType, int type) {

        addDisposable(retrofitService.createRs(IApi.class).getSharePara("Bearer"+" "+ISpUtil.getString("access_token"), shareType, type),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<String> bean) {
                        baseView.showgetUrlSuccess(bean.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Failures of this call go to showgetUrlFailed, which is separate from the
                        // share failure callback, so the view can tell the two apart.
                        baseView.showgetUrlFailed(msg);
                    }
                }
        );
    }
}
