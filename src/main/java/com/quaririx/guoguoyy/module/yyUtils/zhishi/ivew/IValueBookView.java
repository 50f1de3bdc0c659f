/*
 * Callback contract that combines two request outcomes for one screen: a ValueLabBean label result
 * and a ZhiShiTwoBean list result, each with its own failure callback carrying a message.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ValueLabBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;

public interface IValueBookView extends XBaseView {
    void showLabListSuccess(ValueLabBean bean);

    void showLabListFailed(String msg);

    void showTwoSuccess(ZhiShiTwoBean bean);

    void showTwoFailed(String msg);
}
