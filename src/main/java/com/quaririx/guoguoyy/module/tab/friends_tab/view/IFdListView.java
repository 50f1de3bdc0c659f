/*
 * Callbacks that FdListPresenter invokes, as a success and failure pair for each of its list, zanF
 * and delete requests; every failure method receives the server code and the message.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FdListBean;

import java.util.ArrayList;

public interface IFdListView extends XBaseView {
    void showListSuccess(ArrayList<FdListBean> data);

    void showListFailed(String code, String msg);

    void showZanSuccess(String data);

    void showZanFailed(String code, String msg);

    void showDelSuccess(Object data);

    void showDelFailed(String code, String msg);

}
