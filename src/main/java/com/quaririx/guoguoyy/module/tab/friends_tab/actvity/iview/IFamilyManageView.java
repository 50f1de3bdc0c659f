/*
 * Callbacks for loading one UserFamilyBean and for quitting a family, each split into a success
 * and a failure method; the quit callbacks pass only strings.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;

public interface IFamilyManageView extends XBaseView {
    public void showFamilyManageSuccess(UserFamilyBean familyBean );
    public void showFamilyManageFailed(String errorCode ,String errorMegs);

    void showQuitFamilySuccess(String familyNo);

    void showQuitFamilyFailed(String familyNo, String familyName);
}
