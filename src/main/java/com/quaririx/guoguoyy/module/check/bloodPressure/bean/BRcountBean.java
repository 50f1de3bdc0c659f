/*
 * Holds summary figures for heart-rate records: an average, a count and a numerical value for each
 * of high, low and normal, and the totals. Unlike BPcountBean, none of its getters substitutes
 * "--", so an unset String field stays null.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

public class BRcountBean {


    /**
     * The average is kept as text, so a caller that needs a number must parse it. Parsing null or
     * non-numeric text throws.
     */
    private String avgHeartRate;
    /**
     * highCount is a String, while lowCount and normalCount are ints. Code that adds the three
     * must parse this one first, and parsing null or non-numeric text throws
     * NumberFormatException.
     */
    private String highCount;
    private int highNumerical;
    private int lowCount;
    private int lowNumerical;
    private int normalCount;
    private int normalNumerical;
    /**
     * total and totalDay are stored as given; nothing here ties total to the three counts.
     */
    private int total;
    private int totalDay;

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public String getHighCount() {
        return highCount;
    }

    public void setHighCount(String highCount) {
        this.highCount = highCount;
    }

    public int getHighNumerical() {
        return highNumerical;
    }

    public void setHighNumerical(int highNumerical) {
        this.highNumerical = highNumerical;
    }

    public int getLowCount() {
        return lowCount;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }

    public int getLowNumerical() {
        return lowNumerical;
    }

    public void setLowNumerical(int lowNumerical) {
        this.lowNumerical = lowNumerical;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getNormalNumerical() {
        return normalNumerical;
    }

    public void setNormalNumerical(int normalNumerical) {
        this.normalNumerical = normalNumerical;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }
}
