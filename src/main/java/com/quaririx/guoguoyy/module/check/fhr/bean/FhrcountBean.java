/*
 * Mutable summary holding an average value as text, three count and numerical int pairs labelled
 * high, low and normal, and two totals; nothing here computes or cross-checks them, so every value
 * is whatever the caller last set.
 */
package com.quaririx.guoguoyy.module.check.fhr.bean;

public class FhrcountBean {

    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic and
     * will read null when it was never set.
     */
    private String avgHeartRate;
    private int highCount;
    private int highNumerical;
    private int lowCount;
    private int lowNumerical;
    private int normalCount;
    private int normalNumerical;
    /**
     * Stored independently; no code here keeps it equal to the sum of the high, low and normal
     * counts, so it must be set explicitly.
     */
    private int total;
    private int totalDay;

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getHighCount() {
        return highCount;
    }

    public void setHighCount(int highCount) {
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
