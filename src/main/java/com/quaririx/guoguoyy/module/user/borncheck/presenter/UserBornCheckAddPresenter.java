/*
 * Presenter that sends one save request and reports its outcome to IUserBornCheckAddView. The
 * access token and user number are read from ISpUtil on every call rather than held by the
 * presenter.
 */
package com.quaririx.guoguoyy.module.user.borncheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.user.borncheck.bean.SaveUserBornCheckBean;
import com.quaririx.guoguoyy.module.user.borncheck.ivew.IUserBornCheckAddView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class UserBornCheckAddPresenter extends XBasePresenter<IUserBornCheckAddView> {
    public UserBornCheckAddPresenter(IUserBornCheckAddView baseView) {
        super(baseView);
    }

    /**
     * Builds the body from the arguments, storing num as the unit and turning bcType into a
     * string, then posts it with the "Bearer " token and user number. On success the response's
     * data field goes to the view; on any error only the message is passed and the code is
     * dropped.
     */
    public void saveUserBornCheck(String name, String num, String bcId, int bcType, int status,String objectId) {
        SaveUserBornCheckBean save = new SaveUserBornCheckBean(name, num, bcId, bcType + "", status, objectId);
        addDisposable(retrofitService.createRs(IApi.class).saveUserBornCheck("Bearer " + ISpUtil.getString("access_token"), ISpUtil.getString("user_no"),save),
                new XBaseObserver<XBaseBean<String>>(baseView, true) {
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
