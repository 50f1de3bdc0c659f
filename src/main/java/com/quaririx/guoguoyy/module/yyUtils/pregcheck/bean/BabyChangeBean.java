package com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean;

/**
 * One entry of the baby development list.
 */
public class BabyChangeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
