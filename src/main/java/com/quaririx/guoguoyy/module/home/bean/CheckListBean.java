package com.quaririx.guoguoyy.module.home.bean;

/**
 * One row of the home measurement list, built on the device from the latest record of each
 * measurement. measureTyp is "bp", "bs", "fhr", "wg" or "tp"; sp, dsp and heartRate are set for
 * "bp" only, value for the others.
 */
public class CheckListBean {
    private String objectId;
    private String measureTyp;
    private String recordTime;
    private String value;
    private String dsp;
    private String sp;
    private String heartRate;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getMeasureTyp() {
        return measureTyp;
    }

    public void setMeasureTyp(String measureTyp) {
        this.measureTyp = measureTyp;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }
}
