/*
 * Wraps one day's blood-sugar readings in a single leaf node so that the day's readings share one
 * list row under the day header. The constructor stores the given list as it is and getbSbeans
 * returns that same reference, so the caller keeps ownership and any later change to the list
 * shows in the row. BSbean is a plain mutable holder filled through its setters, one per reading.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Leaf row holding all blood-sugar readings (type 4) of one day, drawn together by
 * C_SecondProvider.
 */
public class SecondBSNode extends BaseNode {
    /**
     * May be null or empty if the caller passes that; nothing here checks it.
     */
    private List<BSbean> bSbeans;

    public SecondBSNode(List<BSbean> bSbeans) {
        this.bSbeans = bSbeans;
    }

    public List<BSbean> getbSbeans() {
        return bSbeans;
    }

    /**
     * Returning null marks a leaf with nothing to expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // With no children this node never grows the list when the tree is expanded.
        return null;
    }

    /**
     * One blood-sugar reading. bsType and quality are kept as strings, as the server sends them.
     */
    public static class BSbean {
        /**
         * Stored exactly as received, with no parsing or validation.
         */
        private String bsType;
        private String recordTime;
        private String quality;
        private String time;
        /**
         * Holds the measurement type code of the reading. The class comment ties this node to type
         * 4, but the setter accepts any int.
         */
        private int type;
        private int timeType;
        /**
         * Kept as text, so any number formatting from the server reaches the row unchanged.
         */
        private String value;

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
