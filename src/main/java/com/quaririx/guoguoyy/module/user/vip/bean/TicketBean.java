/*
 * Plain fields with no logic. Nothing here checks availableNum or computes with the price.
 */
package com.quaririx.guoguoyy.module.user.vip.bean;

/**
 * One coupon of the user. availableNum 1 means the coupon can still be used.
 */
public class TicketBean {
    private String title;
    private String guideTitle;
    /**
     * Kept as text, so no conversion to a number happens here.
     */
    private String couponPrice;
    /**
     * An int that stays 0 until set. This class gives no meaning to values other than 1.
     */
    private int availableNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }
}
