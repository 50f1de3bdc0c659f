/*
 * Presenter behind IUserBornCheckView that loads the user's list for a given type and also saves
 * single entries. Each request reads the access token and user number from ISpUtil at call time.
 * The two requests report through separate view callbacks, and a successful save does not reload
 * the list here, so the caller must start any refresh.
 */
package com.quaririx.guoguoyy.module.user.borncheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.borncheck.bean.SaveUserBornCheckBean;
import com.quaririx.guoguoyy.module.user.borncheck.bean.UserBornCheckBean;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class UserBornCheckPresenter extends XBasePresenter<IUserBornCheckView> {
    public UserBornCheckPresenter(IUserBornCheckView baseView) {
        super(baseView);
    }

    /**
     * type is passed unchanged to loadUserBornCheckList. On success the whole ArrayList in
     * data.data goes to the view in one call; on error only the message is passed.
     */
    public void loadUserBornCheckList(int type) {
        addDisposable(retrofitService.createRs(IApi.class).loadUserBornCheckList("Bearer " + ISpUtil.getString("access_token"), type, ISpUtil.getString("user_no")),
                new XBaseObserver<XBaseBean<ArrayList<UserBornCheckBean>>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<UserBornCheckBean>> data) {
                        baseView.showUserBornCheckSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showUserBornCheckFailed(msg);
                    }
                });


    }

    /**
     * Builds the same request body and makes the same call as
     * UserBornCheckAddPresenter.saveUserBornCheck. The only difference is that its observer gets
     * false instead of true as the second argument.
     */
    public void saveUserBornCheck(String name, String num, String bcId, int bcType, int status,String objectId){
        SaveUserBornCheckBean save = new SaveUserBornCheckBean(name, num, bcId, bcType + "", status, objectId);
        addDisposable(retrofitService.createRs(IApi.class).saveUserBornCheck("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("user_no"),save),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<String> data) {
                        baseView.showUserBornCheckAddSuccess(data.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.showUserBornCheckAddFailed(msg);
                    }
                });
    }
}
