/*
 * Callbacks that deliver a list of SystemBean items, or a failure message, to a view.
 */
package com.quaririx.guoguoyy.module.user.setting.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;

import java.util.ArrayList;

public interface ISystemView extends XBaseView {

    void showSystemSuccess(ArrayList<SystemBean> msg);

    void showSystemFailed(String msg);
}
