/*
 * View callbacks that deliver a loaded WGrecBean on success, or an error message when loading
 * fails.
 */
package com.quaririx.guoguoyy.module.check.weight.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.check.weight.bean.WGrecBean;

/**
 * Des:定义体重页面的需要实现的接口
 */
public interface IWGrecView extends XBaseView {
    void getDataSuccess(WGrecBean bean);

    void onFail(String error);
}
