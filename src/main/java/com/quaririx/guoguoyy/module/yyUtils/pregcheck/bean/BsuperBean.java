/*
 * A mutable holder of three values, each read and written only through its own getter and setter,
 * with no checks on what is stored.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean;

/**
 * One B-ultrasound entry. type tells how redirectValue is opened.
 */
public class BsuperBean {
    /**
     * A primitive int, so an entry whose type is never set reads as 0.
     */
    private int type;
    private String title;
    private String redirectValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectValue() {
        return redirectValue;
    }

    public void setRedirectValue(String redirectValue) {
        this.redirectValue = redirectValue;
    }
}
