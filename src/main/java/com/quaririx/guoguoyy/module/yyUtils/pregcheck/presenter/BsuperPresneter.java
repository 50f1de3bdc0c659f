/*
 * Loads two kinds of data for one view: a list of week numbers through getweek, and the entries
 * for one week through getBsuper. Each request sends the saved access token as a Bearer header and
 * is registered with addDisposable. Each request routes its data or error message to its own pair
 * of callbacks. Nothing here links the two calls, so the caller chooses which week to pass to
 * getBsuper.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BsuperBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IBsuperView;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

public class BsuperPresneter extends XBasePresenter<IBsuperView> {
    public BsuperPresneter(IBsuperView baseView) {
        super(baseView);
    }

    public void getweek(){
        // Unlike getBsuper, this observer is built with false as its second argument.
        addDisposable(retrofitService.createRs(IApi.class).getBsuperWeek("Bearer " + ISpUtil.getString("access_token")), new XBaseObserver<XBaseBean<ArrayList<Integer>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<Integer>> bean) {
                baseView.showWeekSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {
                baseView.showWeekFail(msg);
            }
        });
    }

    public void getBsuper(int week){
        addDisposable(retrofitService.createRs(IApi.class).getBsuperData("Bearer " + ISpUtil.getString("access_token"),week), new XBaseObserver<XBaseBean<ArrayList<BsuperBean>>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<ArrayList<BsuperBean>> bean) {
                baseView.showBsuperSuccess(bean.data);
            }

            @Override
            public void onError(String code, String msg) {

                baseView.showBsuperFail(msg);

            }
        });
    }

}
