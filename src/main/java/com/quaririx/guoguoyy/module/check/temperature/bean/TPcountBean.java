/*
 * Holds temperature statistics as plain fields with getters and setters: counts and numerical
 * figures for high, low and normal readings, a total, a day total, and two double record values.
 * Nothing is computed here. Each value is whatever the caller or a deserializer sets, and zero
 * otherwise.
 */
package com.quaririx.guoguoyy.module.check.temperature.bean;

public class TPcountBean {
/**
 * Each category has a count field and a numerical field. The bean keeps no link between them, so
 * setting one never changes the other.
 */
private int highCount;
private int highNumerical;
private int lowCount;
private int lowNumerical;
    private int normalNumerical;
private int normalCount;

private int total;
private int totalDay;

    /**
     * mostRecord and minimumRecord are the only fractional values here, so they are kept as double
     * while every other field is an int.
     */
    private double mostRecord;

    private double minimumRecord;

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

    public double getMinimumRecord() {
        return minimumRecord;
    }

    public void setMinimumRecord(double minimumRecord) {
        this.minimumRecord = minimumRecord;
    }

    public double getMostRecord() {
        return mostRecord;
    }

    public void setMostRecord(double mostRecord) {
        this.mostRecord = mostRecord;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    /**
     * Returns the int field widened to float, so a stored 7 comes back as 7.0f even though the
     * setter takes an int.
     */
    public float getNormalNumerical() {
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
