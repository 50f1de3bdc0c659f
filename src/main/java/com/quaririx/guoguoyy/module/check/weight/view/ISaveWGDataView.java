/*
 * View callbacks reporting whether a save succeeded or failed, each carrying a message.
 */
package com.quaririx.guoguoyy.module.check.weight.view;

import com.quaririx.guoguoyy.base.XBaseView;

/**
 * Des:定义体重页面的需要实现的接口
 */
public interface ISaveWGDataView extends XBaseView {
    void saveSuccess(String msg);

    void saveFail(String msg);
}
