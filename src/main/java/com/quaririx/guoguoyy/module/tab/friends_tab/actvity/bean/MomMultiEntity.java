/*
 * Wraps one MomDynamicBean.MomDynamicListBean and declares two int constants, NOMOL as 1 and WEEK
 * as 100, which the class itself never reads.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

public class MomMultiEntity {
    public static final int NOMOL = 1;
    public static final int WEEK = 100;
    private MomDynamicBean.MomDynamicListBean bean;

    public MomDynamicBean.MomDynamicListBean getBean() {
        return bean;
    }

    public void setBean(MomDynamicBean.MomDynamicListBean bean) {
        this.bean = bean;
    }
}
