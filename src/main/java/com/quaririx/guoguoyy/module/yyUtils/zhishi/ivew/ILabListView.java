/*
 * Callback contract for a screen that loads a label list: it receives either the list of labels or
 * an error message.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.ivew;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;

import java.util.ArrayList;

public interface ILabListView extends XBaseView {
    void showLabListSuccess(ArrayList<ZhiShiLableBean> list);

    void showLabListFailed(String msg);
}
