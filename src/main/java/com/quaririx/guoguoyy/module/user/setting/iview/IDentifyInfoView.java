/*
 * Callbacks that hand a view either a SystemBean or a failure message.
 */
package com.quaririx.guoguoyy.module.user.setting.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;

public interface IDentifyInfoView extends XBaseView {

    void showIDentifyInfoSuccess(SystemBean bean);
    void showIDentifyInfoFailed(String msg);

}
