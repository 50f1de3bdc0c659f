/*
 * Holds a tip string plus six independent int flags, one per measurement kind, each read and
 * written through plain getter/setter pairs with no validation or range check.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.bean;

public class CheckMsgBean {
    private String tip; // 提示
    /**
     * Flags default to 0 until set, so a freshly built instance reports 0 for every flag and null
     * for the tip; no value is rejected, so negatives and any other int pass through unchanged.
     */
    private int weightFatFlag;

    private int bloodO2Flag;
    private int bloodPressureFlag;
    private int bloodSugarFlag;
    private int fhrFlag;
    private int temperatureFlag;

    public int getBloodO2Flag() {
        return bloodO2Flag;
    }

    public void setBloodO2Flag(int bloodO2Flag) {
        this.bloodO2Flag = bloodO2Flag;
    }

    public int getBloodPressureFlag() {
        return bloodPressureFlag;
    }

    public void setBloodPressureFlag(int bloodPressureFlag) {
        this.bloodPressureFlag = bloodPressureFlag;
    }

    public int getBloodSugarFlag() {
        return bloodSugarFlag;
    }

    public void setBloodSugarFlag(int bloodSugarFlag) {
        this.bloodSugarFlag = bloodSugarFlag;
    }

    public int getFhrFlag() {
        return fhrFlag;
    }

    public void setFhrFlag(int fhrFlag) {
        this.fhrFlag = fhrFlag;
    }

    public int getTemperatureFlag() {
        return temperatureFlag;
    }

    public void setTemperatureFlag(int temperatureFlag) {
        this.temperatureFlag = temperatureFlag;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getWeightFatFlag() {
        return weightFatFlag;
    }

    public void setWeightFatFlag(int weightFatFlag) {
        this.weightFatFlag = weightFatFlag;
    }
}
