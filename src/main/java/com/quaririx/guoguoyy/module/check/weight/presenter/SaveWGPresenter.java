/*
 * Sends a filled SaveWGBean to the weight-save endpoint and reports the String in the response
 * data to the view on success, or the error message on failure.
 */
package com.quaririx.guoguoyy.module.check.weight.presenter;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.base.XBaseObserver;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.weight.bean.SaveWGBean;
import com.quaririx.guoguoyy.module.check.weight.view.ISaveWGDataView;
import com.quaririx.guoguoyy.util.ISpUtil;

public class SaveWGPresenter extends XBasePresenter<ISaveWGDataView> {
    public SaveWGPresenter(ISaveWGDataView baseView) {
        super(baseView);
    }

  public void saveData(SaveWGBean saveWGBean){
      // The token is read from preferences on every call, so a token refreshed between calls is
      // picked up without rebuilding the presenter.
      String valueAccess = ISpUtil.getString("access_token");
      // addDisposable registers the subscription with the base presenter, and the observer
      // receives the view so it can route results back to it.
      addDisposable(retrofitService.createRs(IApi.class).SaveWG("Bearer "+valueAccess,saveWGBean),new XBaseObserver<XBaseBean<String>>(baseView, true) {
          @Override
          public void onSuccess(XBaseBean<String> bean) {
              baseView.saveSuccess(bean.data);
          }

          @Override
          public void onError(String code, String msg) {
              baseView.saveFail(msg);
          }
      });
  }
}
