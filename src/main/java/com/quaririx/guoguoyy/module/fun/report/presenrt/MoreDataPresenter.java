/*
 * Fetches extra report data for a date range and a set of type codes, then hands the result to the
 * view. getData sends a bearer token read from stored preferences together with the from, to and
 * type list, and registers the request through addDisposable. It forwards the response's data list
 * to getDataSuccess, or the error message to onFail.
 */
package com.quaririx.guoguoyy.module.fun.report.presenrt;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.fun.report.bean.MoreBean;
import com.quaririx.guoguoyy.module.fun.report.view.IMoreDtaView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreDataPresenter extends XBasePresenter<IMoreDtaView> {
    public MoreDataPresenter(IMoreDtaView baseView) {
        super(baseView);
    }

    public void getData(String from, String to, List<Integer> list) {
        addDisposable(retrofitService.createRs(IApi.class)
                        .getMoreData(
                                "Bearer " + ISpUtil.getString("access_token"),
                                from,
                                to,
                                list
                        ),
                new XBaseObserver<XBaseBean<ArrayList<MoreBean>>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<ArrayList<MoreBean>> msg) {
                        // Only msg.data is passed on; the other fields of the wrapper are dropped.
                        baseView.getDataSuccess(msg.data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        baseView.onFail(msg);
                    }
                }
        );
    }
}
