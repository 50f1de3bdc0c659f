package com.quaririx.guoguoyy.module.fun.report.bean;

import java.util.List;

/**
 * One page of monthly reports.
 */
public class ReportBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One report; its id is used to load the report's page parameters.
     */
    public static class ListBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
