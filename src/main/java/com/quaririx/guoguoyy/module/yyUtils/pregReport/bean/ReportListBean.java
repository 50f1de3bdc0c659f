/*
 * Wraps the report summaries in one list, which stays null until set. Each ListBean carries a
 * subset of ReportDtlBean's fields, and the full report with its measurements and pictures is
 * ReportDtlBean.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

import java.util.List;

/**
 * One page of the user's uploaded check-up reports.
 */
public class ReportListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Summary of one report. Its id is an int, the same type as ReportDtlBean.id.
     */
    public static class ListBean {
        private int id;
        private String inspectTitle;
        private String inspectIndex;
        private String inspectHospital;
        /**
         * createTime is text, so sorting by date needs it parsed first.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInspectTitle() {
            return inspectTitle;
        }

        public void setInspectTitle(String inspectTitle) {
            this.inspectTitle = inspectTitle;
        }

        public String getInspectIndex() {
            return inspectIndex;
        }

        public void setInspectIndex(String inspectIndex) {
            this.inspectIndex = inspectIndex;
        }

        public String getInspectHospital() {
            return inspectHospital;
        }

        public void setInspectHospital(String inspectHospital) {
            this.inspectHospital = inspectHospital;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
