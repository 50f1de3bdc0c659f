package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

/**
 * Request body of delReport: the id of the check-up report to delete.
 */
public class DelReportReq {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
