/*
 * Mutable payload pairing a list of BtResultListEntity items with sn, volatility and a boxed Long
 * time; the nested entity keeps its dates as String and its time as Long.
 */
package com.quaririx.guoguoyy.module.check.fhr.bean;

import java.util.ArrayList;
import java.util.List;

public class SaveFhrBean {

    private List<BtResultListEntity> btResultList;
    private String sn;
    private String volatility;

    /**
     * Boxed Long, so it stays null until set, and unboxing the result of getTime into a long then
     * throws NullPointerException.
     */
    private Long time;


    /**
     * Accepts only ArrayList although the field and getter use List, so a List of another kind
     * must be copied into an ArrayList before calling.
     */
    public void setBtResultList(ArrayList<BtResultListEntity> btResultList) {
        this.btResultList = btResultList;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVolatility(String volatility) {
        this.volatility = volatility;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public List<BtResultListEntity> getBtResultList() {
        return btResultList;
    }

    public String getSn() {
        return sn;
    }

    public String getVolatility() {
        return volatility;
    }

    public Long getTime() {
        return time;
    }

    /**
     * Dates are Strings here, unlike the Object-typed dates in FhrresultBean.
     */
    public static class BtResultListEntity {

        private String outPath;
        private String endDate;
        private Long time;
        private String startDate;

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getOutPath() {
            return outPath;
        }

        public String getEndDate() {
            return endDate;
        }

        public Long getTime() {
            return time;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
