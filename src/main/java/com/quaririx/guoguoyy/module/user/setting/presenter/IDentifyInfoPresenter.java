/*
 * Binds an IDentifyInfoView to the base presenter; it issues no requests, so none of the view's
 * callbacks are invoked from here.
 */
package com.quaririx.guoguoyy.module.user.setting.presenter;

import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.module.user.setting.iview.IDentifyInfoView;

public class IDentifyInfoPresenter extends XBasePresenter<IDentifyInfoView> {
    public IDentifyInfoPresenter(IDentifyInfoView baseView) {
        super(baseView);
    }
}
