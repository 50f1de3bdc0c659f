/*
 * Holds one report's fields with plain getters and setters and no checks. The measurements weight,
 * fundalHeight, waistline, dsp and sp are text, while babyFhr and the coded flags are ints. An int
 * field that is never set stays 0, which is not one of the coded values. itemList holds the
 * report's pictures.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One uploaded check-up report with its measurements and pictures. It is handed to the edit screen
 * in a Bundle, so it and ItemListBean are Serializable. fetus 1 is head-down and 2 breech;
 * numberFoetus, quickening and edema use 1 for yes (single foetus, movement, edema).
 */
public class ReportDtlBean implements Serializable {
    /**
     * The report's own id, an int like ItemListBean.ownInspectId, so the two can be compared
     * directly.
     */
    private int id;
    /**
     * The check-up this report is for; it is kept apart from the report's own id.
     */
    private int inspectId;
    /**
     * This is a String, so compare it with equals, not ==. It is null when unset.
     */
    private String inspectIndex;
    private String inspectTitle;
    private String inspectHospital;
    /**
     * Both inspectTime and createTime are plain strings; nothing here parses them or checks their
     * format.
     */
    private String inspectTime;
    private String createTime;
    /**
     * The values from weight through sp are text, so empty or non-numeric values pass through
     * unchanged. Parse them before doing any arithmetic.
     */
    private String weight;
    private String fundalHeight;
    private String waistline;
    private String dsp;
    private String sp;
    /**
     * An int, unlike the text measurements beside it. It is 0 when unset.
     */
    private int babyFhr;
    /**
     * It is 0 when unset, which matches neither 1 nor 2.
     */
    private int fetus;
    /**
     * numberFoetus, quickening and edema are 0 when unset, which is not the yes value 1.
     */
    private int numberFoetus;
    private int quickening;
    private int edema;
    /**
     * Null until set; nothing in this class creates an empty list.
     */
    private List<ItemListBean> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInspectId() {
        return inspectId;
    }

    public void setInspectId(int inspectId) {
        this.inspectId = inspectId;
    }

    public String getInspectIndex() {
        return inspectIndex;
    }

    public void setInspectIndex(String inspectIndex) {
        this.inspectIndex = inspectIndex;
    }

    public String getInspectTitle() {
        return inspectTitle;
    }

    public void setInspectTitle(String inspectTitle) {
        this.inspectTitle = inspectTitle;
    }

    public String getInspectHospital() {
        return inspectHospital;
    }

    public void setInspectHospital(String inspectHospital) {
        this.inspectHospital = inspectHospital;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFundalHeight() {
        return fundalHeight;
    }

    public void setFundalHeight(String fundalHeight) {
        this.fundalHeight = fundalHeight;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public int getBabyFhr() {
        return babyFhr;
    }

    public void setBabyFhr(int babyFhr) {
        this.babyFhr = babyFhr;
    }

    public int getFetus() {
        return fetus;
    }

    public void setFetus(int fetus) {
        this.fetus = fetus;
    }

    public int getNumberFoetus() {
        return numberFoetus;
    }

    public void setNumberFoetus(int numberFoetus) {
        this.numberFoetus = numberFoetus;
    }

    public int getQuickening() {
        return quickening;
    }

    public void setQuickening(int quickening) {
        this.quickening = quickening;
    }

    public int getEdema() {
        return edema;
    }

    public void setEdema(int edema) {
        this.edema = edema;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One picture of the report. type is the picture group (1, 2 or 3); ownInspectId is the report
     * the picture belongs to.
     */
    public static class ItemListBean implements Serializable {
        /**
         * The picture id is a String here, while the report's id is an int.
         */
        private String id;
        private int ownInspectId;
        private String url;
        private String name;
        private String cnName;
        /**
         * It is 0 when unset, which is outside the groups 1 to 3.
         */
        private int type;
        /**
         * An int carried with each picture; nothing here checks or reads its value.
         */
        private int deleteFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOwnInspectId() {
            return ownInspectId;
        }

        public void setOwnInspectId(int ownInspectId) {
            this.ownInspectId = ownInspectId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }
    }
}
