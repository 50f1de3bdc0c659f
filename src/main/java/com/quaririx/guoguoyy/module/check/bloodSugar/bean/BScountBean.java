/*
 * Holds the blood sugar summary figures that BScountPresenter receives and hands to IBScountView.
 * It has no logic beyond field access.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.bean;

/**
 * Every getter returns its field unchanged, so an absent int reads 0 and an absent String reads
 * null. This differs from the null-guarded getters in BSrecBean.
 */
public class BScountBean {
    /**
     * The twelve int fields form a grid: After and Before, each crossed with High, Low and Normal,
     * each with a Count and a Numerical field. Each field has exactly one getter and one setter,
     * so adding a cell means adding all three.
     */
    private int bsAfterHighCount;
    private int bsAfterHighNumerical;
    private int bsAfterLowCount;
    private int bsAfterLowNumerical;
    private int bsAfterNormalCount;
    private int bsAfterNormalNumerical;
    /**
     * This block repeats the High, Low, Normal order of the After block above, with Before in
     * place of After.
     */
    private int bsBeforeHighCount;
    private int bsBeforeHighNumerical;
    private int bsBeforeLowCount;
    private int bsBeforeLowNumerical;
    private int bsBeforeNormalCount;
    private int bsBeforeNormalNumerical;
    /**
     * These are free strings with no parsing or checking here, so callers must handle null as well
     * as any content.
     */
    private String feedState;
    private String mostTime;
    /**
     * Nothing here ties total or totalDay to the per-state counts, so no check ensures that the
     * Count fields add up to total.
     */
    private int total;
    private int totalDay;

    public int getBsAfterHighCount() {
        return bsAfterHighCount;
    }

    public void setBsAfterHighCount(int bsAfterHighCount) {
        this.bsAfterHighCount = bsAfterHighCount;
    }

    public int getBsAfterHighNumerical() {
        return bsAfterHighNumerical;
    }

    public void setBsAfterHighNumerical(int bsAfterHighNumerical) {
        this.bsAfterHighNumerical = bsAfterHighNumerical;
    }

    public int getBsAfterLowCount() {
        return bsAfterLowCount;
    }

    public void setBsAfterLowCount(int bsAfterLowCount) {
        this.bsAfterLowCount = bsAfterLowCount;
    }

    public int getBsAfterLowNumerical() {
        return bsAfterLowNumerical;
    }

    public void setBsAfterLowNumerical(int bsAfterLowNumerical) {
        this.bsAfterLowNumerical = bsAfterLowNumerical;
    }

    public int getBsAfterNormalCount() {
        return bsAfterNormalCount;
    }

    public void setBsAfterNormalCount(int bsAfterNormalCount) {
        this.bsAfterNormalCount = bsAfterNormalCount;
    }

    public int getBsAfterNormalNumerical() {
        return bsAfterNormalNumerical;
    }

    public void setBsAfterNormalNumerical(int bsAfterNormalNumerical) {
        this.bsAfterNormalNumerical = bsAfterNormalNumerical;
    }

    public int getBsBeforeHighCount() {
        return bsBeforeHighCount;
    }

    public void setBsBeforeHighCount(int bsBeforeHighCount) {
        this.bsBeforeHighCount = bsBeforeHighCount;
    }

    public int getBsBeforeHighNumerical() {
        return bsBeforeHighNumerical;
    }

    public void setBsBeforeHighNumerical(int bsBeforeHighNumerical) {
        this.bsBeforeHighNumerical = bsBeforeHighNumerical;
    }

    public int getBsBeforeLowCount() {
        return bsBeforeLowCount;
    }

    public void setBsBeforeLowCount(int bsBeforeLowCount) {
        this.bsBeforeLowCount = bsBeforeLowCount;
    }

    public int getBsBeforeLowNumerical() {
        return bsBeforeLowNumerical;
    }

    public void setBsBeforeLowNumerical(int bsBeforeLowNumerical) {
        this.bsBeforeLowNumerical = bsBeforeLowNumerical;
    }

    public int getBsBeforeNormalCount() {
        return bsBeforeNormalCount;
    }

    public void setBsBeforeNormalCount(int bsBeforeNormalCount) {
        this.bsBeforeNormalCount = bsBeforeNormalCount;
    }

    public int getBsBeforeNormalNumerical() {
        return bsBeforeNormalNumerical;
    }

    public void setBsBeforeNormalNumerical(int bsBeforeNormalNumerical) {
        this.bsBeforeNormalNumerical = bsBeforeNormalNumerical;
    }

    public String getFeedState() {
        return feedState;
    }

    public void setFeedState(String feedState) {
        this.feedState = feedState;
    }

    public String getMostTime() {
        return mostTime;
    }

    public void setMostTime(String mostTime) {
        this.mostTime = mostTime;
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
