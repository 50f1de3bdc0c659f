package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

import java.util.List;

/**
 * One group of mom's pregnancy timeline: a title (the group header) and its records.
 */
public class MomDynamicBean {
    private String title;
    private List<MomDynamicListBean> momDynamicList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MomDynamicListBean> getMomDynamicList() {
        return momDynamicList;
    }

    public void setMomDynamicList(List<MomDynamicListBean> momDynamicList) {
        this.momDynamicList = momDynamicList;
    }

    /**
     * One timeline record. type 1 is a measurement (measureType 1 to 5 picks the result screen)
     * and type 2 a check-up (measureType 1) or report (measureType 2); itemId is the id of the
     * record it opens. MomDynamicActvity also uses this class for header rows, with type 100.
     */
    public static class MomDynamicListBean {
        private int type;
        private int measureType;
        private String itemId;
        private String title;
        private String recordTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMeasureType() {
            return measureType;
        }

        public void setMeasureType(int measureType) {
            this.measureType = measureType;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
