/*
 * Three text fields with nothing parsed here. Any sorting or date formatting has to parse
 * createTime first.
 */
package com.quaririx.guoguoyy.module.user.setting.bean;

/**
 * One system message. createTime is a yyyy-MM-dd HH:mm:ss string.
 */
public class SystemBean {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
