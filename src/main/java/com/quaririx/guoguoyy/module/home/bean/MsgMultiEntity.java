package com.quaririx.guoguoyy.module.home.bean;

/**
 * Holds one home message card. MsgAdpter picks the row layout from the card's relateType.
 */
public class MsgMultiEntity {
    private HomeMsgBean.CardPaginationBean.ListBean listBean;

    public HomeMsgBean.CardPaginationBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(HomeMsgBean.CardPaginationBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
