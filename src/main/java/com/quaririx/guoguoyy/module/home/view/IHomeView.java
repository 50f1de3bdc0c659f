/*
 * Callbacks that HomePresenter uses to report each request, one success method taking the response
 * data and one failure method per call. The home, WeiMai and user failures receive an error code
 * and a message; the today, SetMsgAlready and version failures receive only the message.
 */
package com.quaririx.guoguoyy.module.home.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.home.bean.TodayWikiBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;

public interface IHomeView extends XBaseView {

    void showHomeMsgSuccess(HomeMsgBean homeMsgBean);
    void showHomeMsgFailed(String errorCode,String msg);

    void showTodayMsgSuccess(TodayWikiBean todayWikiBean);
    void showTodayMsgFailed(String msg);

    void showSetMsgAlreadySuccess(Integer integer);
    void showSetMsgAlreadyFailed(String msg);

    void showWeiMaiSuccess(String data);
    void showWeiMaiFailed(String errorCode,String msg);

    void showUserMsgSuccess(UserMsgBean userMsgBean);
    void showUserMsgFailed(String errorCode,String msg);

    void showloadLatestAppVersionSuccess(VersionBean versionBean);
    void showoadLatestAppVersionFailed(String msg);
}
