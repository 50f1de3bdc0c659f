/*
 * Wraps one search result so the search adapter can read its main type. The constants are the
 * main-type codes that the adapter compares against.
 */
package com.quaririx.guoguoyy.module.fun.search.bean;

public class SeachMultiEntity {

    /**
     * This field is read on every type lookup and every bind, so it must be set before the entity
     * reaches the adapter.
     */
    private SearchBean.PaginationBean.ListBean listBean;
    public static final int  EAT = 10;    //吃
    public static final int  ARTICLE = 2;  //文章正文
    public static final int  DO = 12;  //心得–正文


    public SearchBean.PaginationBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(SearchBean.PaginationBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
