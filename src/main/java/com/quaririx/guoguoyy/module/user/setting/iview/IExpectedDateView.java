/*
 * Callbacks for a view that saves user data and uploads pictures: a save result or failure
 * message, and an uploaded string list or an error code and message.
 */
package com.quaririx.guoguoyy.module.user.setting.iview;

import com.quaririx.guoguoyy.base.XBaseView;

import java.util.ArrayList;

public interface IExpectedDateView extends XBaseView {

    void showIExpectedDateSuccess(String msg);

    void showIExpectedDateFailed(String msg);


    void showPicUrlSuccess(ArrayList<String> list);

    void showPicUrlFailed(  String code,String msg);

}
