/*
 * Wraps one feed entry for the adapter, which reads only getBean().getType(); the constants are
 * type codes compared against that value.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.bean;

public class FriendsMultiEntity {

    /**
     * Codes 2, 3, 4 and 6 all map to view type 3, and 7 has no constant.
     */
    public final static int CHECK = 1;
    public final static int CHECK_MSG = 2;
    public final static int ARTICLE = 3;
    public final static int MONTH_REPORT = 4;
    public final static int EAT = 5;
    public final static int NOMAL = 6;
    public final static int WEEK = 100;
    private FdListBean.FamilyDynamicVoListBean bean;

    public FdListBean.FamilyDynamicVoListBean getBean() {
        return bean;
    }

    public void setBean(FdListBean.FamilyDynamicVoListBean bean) {
        this.bean = bean;
    }
}
