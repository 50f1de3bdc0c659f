/*
 * Callbacks for the feedback screen: the submit result, and either the uploaded picture list or an
 * error code and message.
 */
package com.quaririx.guoguoyy.module.user.setting.feedback.iview;

import com.quaririx.guoguoyy.base.XBaseView;

import java.util.ArrayList;

public interface IFeedBackView extends XBaseView {

    void showFeedBackSuccess(String msg);
    void showFeedBackFailed(String msg);

    void showPicUrlSuccess(ArrayList<String> list);

    void showPicUrlFailed( String code,String msg);

}
