package com.quaririx.guoguoyy.module.tab.friends_tab.bean;

import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

import java.util.List;

/**
 * Request body of shareFriends: posts one item to the family feed. type is the feed type (1
 * measurement, 2 report, 5 eat/do, 7 check-up), measureType the kind of measurement for type 1,
 * itemId the shared record's id and userNo the mom the feed belongs to. dynamicPic and
 * wikiBaseList are sent only for type 5.
 */
public class AddNewFriendsReq {
    private String content;
    private String itemId;
    private int type;
    private String measureType;
    private String userNo;
    private String dynamicPic;
    private List<PjBean.WikiBaseListBean> wikiBaseList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }

    public void setDynamicPic(String dynamicPic) {
        this.dynamicPic = dynamicPic;
    }

    public List<PjBean.WikiBaseListBean> getWikiBaseList() {
        return wikiBaseList;
    }

    public void setWikiBaseList(List<PjBean.WikiBaseListBean> wikiBaseList) {
        this.wikiBaseList = wikiBaseList;
    }
}
