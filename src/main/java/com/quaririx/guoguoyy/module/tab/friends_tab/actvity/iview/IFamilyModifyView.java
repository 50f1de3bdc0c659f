/*
 * Success and failure callbacks for a family modification, both taking strings only.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;

public interface IFamilyModifyView extends XBaseView {
    public void showFamilyModifySuccess(String s);

    void showFamilyModifyFailed(String s, String s1);
}
