/*
 * Callbacks that HomePresenter drives, with a success and a failure method for each request. Some
 * failure methods take a code and a message, others only the message, matching what HomePresenter
 * passes.
 */
package com.quaririx.guoguoyy.module.tab.home_tab;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.CheckMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.LoadHomeInspectBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.MainMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.TodayMsgListBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;

import java.util.ArrayList;

public interface IHomeView extends XBaseView {

    void showUserMsgSuccess(UserMsgBean data);

    void showUserMsgFailed(String code, String msg);

    void showMainMsgSuccess(MainMsgBean data);

    void showMainMsgOFailed(String msg);

    void showTodayMsgSuccess(TodayMsgListBean data);

    void showTodayMsgFailed(String msg);

    void showWeiMaiSuccess(String data);

    void showWeiMaiFailed(String code, String msg);

    void showCheckMsgSuccess(CheckMsgBean data);

    void showCheckMsgFailed(String msg);

    void showLoadHomeInspectSuccess(ArrayList<LoadHomeInspectBean> data);

    void showLoadHomeInspectFailed(String msg);

    void showloadLatestAppVersionSuccess(VersionBean data);

    void showoadLatestAppVersionFailed(String msg);


    /**
     * HomePresenter calls this only after a successful user request, right after
     * showUserMsgSuccess.
     */
    void doUserMsgSuccess();

    /**
     * Called after either showMainMsgSuccess or showMainMsgOFailed, marking the end of the
     * getHomeWiki request whatever its result.
     */
    void doMianMsgEnd();

    /**
     * Plays the same role as doMianMsgEnd for the getTodayMsg request.
     */
    void doTodayMsgEnd();

}
