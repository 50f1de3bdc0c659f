package com.quaririx.guoguoyy.module.check.temperature.bean;

/**
 * Request body that saves one temperature reading.
 */
public class SaveTPBean {
    private String sn;
    private String value;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
