/*
 * Presenter that requests a ZhiShiTwoBean for an ITwoView, using the same getZhiShiTwo call and
 * arguments as ValueBookPresneter.getZhiShiList but reporting to a different view. On success it
 * forwards the response's data field; on failure it forwards only the message.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.ITwoView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class ZhiShiTwoPresenter extends XBasePresenter<ITwoView> {
    public ZhiShiTwoPresenter(ITwoView baseView) {
        super(baseView);
    }

    public void getZhiShiList(int cuurent, int size, int mainType, String searchKey, int labelIdList) {
        // Arguments are forwarded unchecked in the order token, cuurent, size, mainType,
        // searchKey, labelIdList. The token falls back to an empty string when none is stored,
        // leaving just the "Bearer " prefix.
        addDisposable(retrofitService.createRs(IApi.class).getZhiShiTwo("Bearer " + ISpUtil.getString("access_token"), cuurent,
                size, mainType, searchKey, labelIdList), new XBaseObserver<XBaseBean<ZhiShiTwoBean>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<ZhiShiTwoBean> bean) {
                ZhiShiTwoPresenter.this.baseView.showTwoSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                ZhiShiTwoPresenter.this.baseView.showTwoFailed(msg);
            }
        });
    }
}
