package com.quaririx.guoguoyy.module.user.setting.feedback.bean;

/**
 * Request body of feedBack. type is the chosen feedback type as text, urls the uploaded picture
 * addresses joined into one string.
 */
public class FeedBackReqBody {
    private String description;
    private String type;
    private String urls;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
