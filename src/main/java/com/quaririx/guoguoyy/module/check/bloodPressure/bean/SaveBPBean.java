/*
 * Holds one blood-pressure reading's dsp, sp, heart rate, ihb and sn as Strings. It has plain
 * getters and setters and applies no checks or defaults.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

public class SaveBPBean {


    /**
     * Every value is a String here, while the record beans hold dsp, sp and heartRate as ints.
     */
    private String dsp;
    private String heartRate;
    private String ihb;
    private String sn;
    private String sp;

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getIhb() {
        return ihb;
    }

    public void setIhb(String ihb) {
        this.ihb = ihb;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }
}
