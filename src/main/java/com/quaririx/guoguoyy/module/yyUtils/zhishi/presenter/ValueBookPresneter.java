/*
 * Presenter that issues two independent network requests through the IApi service and forwards
 * each outcome to its IValueBookView. Each request is registered with addDisposable and answered
 * by an XBaseObserver. That observer's onSuccess hands over the response's data field, and its
 * onError passes on only the message, leaving the code unused. The two calls share no state and
 * can run in any order.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ValueLabBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew.IValueBookView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class ValueBookPresneter extends XBasePresenter<IValueBookView> {
   public ValueBookPresneter(IValueBookView baseView) {
      super(baseView);
   }

   /**
    * Unlike getZhiShiList, this request sends no bearer token; the label type is passed through
    * unchanged.
    */
   public void getLableList(int type) {
      addDisposable(retrofitService.createRs(IApi.class).getValueBookLab(type), new XBaseObserver<XBaseBean<ValueLabBean>>(baseView, false) {
         @Override
         public void onSuccess(XBaseBean<ValueLabBean> bean) {
            ValueBookPresneter.this.baseView.showLabListSuccess(bean.data);
         }

         @Override
         public void onError(String code, String msg) {
            ValueBookPresneter.this.baseView.showLabListFailed(msg);
         }
      });
   }

   public void getZhiShiList(int cuurent, int size, int mainType, String searchKey, int labelIdList) {
      // The token is read from stored preferences on every call. When none is stored,
      // ISpUtil.getString yields an empty string, so the argument is then just "Bearer ". The
      // remaining parameters go to getZhiShiTwo in the order given, unchecked.
      addDisposable(retrofitService.createRs(IApi.class).getZhiShiTwo("Bearer " + ISpUtil.getString("access_token"), cuurent,
            size, mainType, searchKey, labelIdList), new XBaseObserver<XBaseBean<ZhiShiTwoBean>>(baseView, true) {
         @Override
         public void onSuccess(XBaseBean<ZhiShiTwoBean> bean) {
            ValueBookPresneter.this.baseView.showTwoSuccess(bean.data);
         }

         @Override
         public void onError(String code, String msg) {
            ValueBookPresneter.this.baseView.showTwoFailed(msg);
         }
      });
   }
}
