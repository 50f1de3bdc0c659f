/*
 * Holds summary figures for blood-pressure records. There is a count and a numerical value for
 * each of high, low and normal, plus two record strings and two totals. The int fields are 0 until
 * set. The two record getters return "--" in place of null, while every other getter returns the
 * field exactly as stored.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

public class BPcountBean {


    /**
     * The high, low and normal groups each pair a count with a numerical value. No code here
     * relates the two values of a pair to each other.
     */
    private int highCount;
    private int highNumerical;
    private int lowCount;
    private int lowNumerical;
    private String minimumRecord;
    private String mostRecord;
    private int normalCount;
    private int normalNumerical;
    /**
     * total and totalDay are stored as given and not derived from the three counts. Nothing keeps
     * total equal to highCount + lowCount + normalCount.
     */
    private int total;
    private int totalDay;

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

    /**
     * Returns "--" instead of null, so a caller can put the value straight into a text view. An
     * empty string passes through unchanged rather than becoming "--".
     */
    public String getMinimumRecord() {
        return minimumRecord == null ? "--" : minimumRecord;
    }

    public void setMinimumRecord(String minimumRecord) {
        this.minimumRecord = minimumRecord;
    }

    /**
     * Same null-to-"--" rule as getMinimumRecord, applied to mostRecord.
     */
    public String getMostRecord() {
        return mostRecord == null ? "--" : mostRecord;
    }

    public void setMostRecord(String mostRecord) {
        this.mostRecord = mostRecord;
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
