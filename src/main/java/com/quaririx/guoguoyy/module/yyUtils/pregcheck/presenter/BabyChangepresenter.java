/*
 * Fetches the baby-change list for a label id and passes it to the view. The request sends the
 * saved access token as a Bearer header and is registered with addDisposable. On success bean.data
 * goes to showSuccess; on error only the message reaches showFail, and the code is dropped.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BabyChangeBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IBabyChangeView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class BabyChangepresenter extends XBasePresenter<IBabyChangeView> {

    public BabyChangepresenter(IBabyChangeView baseView) {
        super(baseView);
    }

    public  void  getdata(int labelId){
        addDisposable(retrofitService.createRs(IApi.class).getBabyCange("Bearer " + ISpUtil.getString("access_token"), labelId), new XBaseObserver<XBaseBean<ArrayList<BabyChangeBean>>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<BabyChangeBean>> bean) {
                // bean.data goes to the view unchanged, with no null or empty check here.
                baseView.showSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showFail(msg);
            }
        });
    }
}
