/*
 * Callbacks a presenter invokes when a share request succeeds or fails.
 */
package com.quaririx.guoguoyy.module.web.WebShare;

import com.quaririx.guoguoyy.base.XBaseView;

public interface IWebView extends XBaseView {


    void showShareSuccess(Object o);

    void showShareFailed(String errorMessage);
}
