/*
 * Callbacks for two operations, loading a list of CallNameBean and getting a join URL, each with a
 * success method that takes the result and a failure method that takes two strings.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.CallNameBean;

import java.util.ArrayList;

public interface ICallNameView extends XBaseView {
    public void showCallNameSuccess(ArrayList<CallNameBean> list);

    public void showCallNameFailed(String erroCode, String errorMegs);

    void showJoinUrlSuccess(String url);

    void showJoinUrlFailed(String errorCode, String errorMegs);
}
