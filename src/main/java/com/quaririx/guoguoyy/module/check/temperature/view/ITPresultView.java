/*
 * Callbacks for TPresultPresenter: a success and a failure method each for result loading, sharing
 * and share-string fetching, with result failures going to onFail.
 */
package com.quaririx.guoguoyy.module.check.temperature.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPresultBean;

public interface ITPresultView  extends XBaseView {
    void getDataSuccess(TPresultBean likes);
    void showShareSuccess(Object data);
    void showShareFailed(String err);
    void showgetUrlSuccess(String url);
    void showgetUrlFailed(String err);
    void onFail(String err);

}
