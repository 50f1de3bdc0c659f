package com.quaririx.guoguoyy.module.check.bloodSugar.bean;

/**
 * Request body that saves one blood-sugar reading. All values are sent as strings.
 */
public class SaveBSBean {
    private String bsValue;
    private String timeType;
    private String type;

    public void setBsValue(String bsValue) {
        this.bsValue = bsValue;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
