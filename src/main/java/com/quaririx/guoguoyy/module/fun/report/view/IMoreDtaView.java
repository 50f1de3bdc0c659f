/*
 * Callbacks through which MoreDataPresenter delivers the fetched data list or an error message.
 */
package com.quaririx.guoguoyy.module.fun.report.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.fun.report.bean.MoreBean;

import java.util.ArrayList;

public interface IMoreDtaView extends XBaseView {
    void  getDataSuccess(ArrayList<MoreBean> list);
    void onFail(String s);
}
