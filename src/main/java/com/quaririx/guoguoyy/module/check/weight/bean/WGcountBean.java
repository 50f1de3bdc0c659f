/*
 * Holds the weight statistics that WGcountPresenter hands to its view on success: thin, normal and
 * fat counts with their numeric values, totals, a weight and two untyped fields.
 */
package com.quaririx.guoguoyy.module.check.weight.bean;

public class WGcountBean {

    /**
     * Declared as Object, so the object that fills this field sets its runtime type, and readers
     * must check or cast it before use.
     */
    private Object bodyFat;
    /**
     * The int counts default to 0 when never set, so a missing value cannot be told apart from a
     * real zero.
     */
    private int fatCount;
    private int fatNumerical;
    private int normalCount;
    private int normalNumerical;
    /**
     * Untyped like bodyFat, and nothing in this class reads it or converts it.
     */
    private Object recommendGrowth;
    private int thinCount;
    private int thinNumerical;
    private int total;
    private int totalDay;
    /**
     * A primitive double, unlike WGrecBean's boxed weight, so it reads as 0.0 when unset instead
     * of null.
     */
    private double weight;

    public Object getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(Object bodyFat) {
        this.bodyFat = bodyFat;
    }

    public int getFatCount() {
        return fatCount;
    }

    public void setFatCount(int fatCount) {
        this.fatCount = fatCount;
    }

    public int getFatNumerical() {
        return fatNumerical;
    }

    public void setFatNumerical(int fatNumerical) {
        this.fatNumerical = fatNumerical;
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

    public Object getRecommendGrowth() {
        return recommendGrowth;
    }

    public void setRecommendGrowth(Object recommendGrowth) {
        this.recommendGrowth = recommendGrowth;
    }

    public int getThinCount() {
        return thinCount;
    }

    public void setThinCount(int thinCount) {
        this.thinCount = thinCount;
    }

    public int getThinNumerical() {
        return thinNumerical;
    }

    public void setThinNumerical(int thinNumerical) {
        this.thinNumerical = thinNumerical;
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

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
