/*
 * Callback contract for a screen that receives one ZhiShiTwoBean result or, on failure, an error
 * message.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;

public interface ITwoView extends XBaseView {
    void showTwoSuccess(ZhiShiTwoBean bean);

    void showTwoFailed(String msg);
}
