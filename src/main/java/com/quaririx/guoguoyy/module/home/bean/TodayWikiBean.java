/*
 * Payload for the today request that HomePresenter hands to the view, holding a list of
 * HomeMsgBean.DayWikiListBean entries.
 */
package com.quaririx.guoguoyy.module.home.bean;

import java.util.List;

public class TodayWikiBean {

    private List<HomeMsgBean.DayWikiListBean> dayWikiList;

    public List<HomeMsgBean.DayWikiListBean> getDayWikiList() {
        return dayWikiList;
    }

    public void setDayWikiList(List<HomeMsgBean.DayWikiListBean> dayWikiList) {
        this.dayWikiList = dayWikiList;
    }
}
