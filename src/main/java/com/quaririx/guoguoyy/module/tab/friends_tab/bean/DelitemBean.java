package com.quaririx.guoguoyy.module.tab.friends_tab.bean;

/**
 * Request body of delFriends: the objectId of the feed post to delete.
 */
public class DelitemBean {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
