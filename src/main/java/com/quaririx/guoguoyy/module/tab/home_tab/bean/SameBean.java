/*
 * Mutable holder for two ints and nine strings that callers fill through setters and read back
 * through getters; nothing is computed, validated or cross-checked between fields, so keeping days
 * and endDay consistent is up to whoever populates it.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.bean;

public class SameBean {
    /**
     * Both ints start at 0 and all strings at null until their setters run.
     */
    private int lotPos;
    private int days;
    private String endDay;
    private String txt1;
    private String txt2;
    private String imgUrl;
    private String txt3;
    private String txt4;
    private String week;
    private String BabyXing;
    private String labStr;

    public String getLabStr() {
        return labStr;
    }

    public void setLabStr(String labStr) {
        this.labStr = labStr;
    }

    public String getBabyXing() {
        return BabyXing;
    }

    public void setBabyXing(String babyXing) {
        // The field's capital initial differs from the lowercase parameter, so this unqualified
        // assignment still reaches the field rather than the parameter; renaming either to match
        // the other would make it assign the parameter to itself.
        BabyXing = babyXing;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getLotPos() {
        return lotPos;
    }

    public void setLotPos(int lotPos) {
        this.lotPos = lotPos;
    }

    public int getDays() {
        return days;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }


    public String getTxt2() {
        return txt2;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTxt3() {
        return txt3;
    }

    public void setTxt3(String txt3) {
        this.txt3 = txt3;
    }

    public String getTxt4() {
        return txt4;
    }

    public void setTxt4(String txt4) {
        this.txt4 = txt4;
    }
}
