/*
 * Callbacks for three permission operations: fetching a LimitBean, changing permissions and
 * removing a person. Each has a success method and a two-string failure method.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.LimitBean;

public interface ILimitView extends XBaseView {
    void getLimitSuccess(LimitBean limitBean);

    void getLimitFail(String errorCode, String errorMegs);

    void changeLimitSuccess(String s);

    void changeLimitFail(String correctResult, String s);

    void removePeopleSuccess(String s);

    void removePeopleFail(String correctResult, String s);
}
