/*
 * Holds the details of one check-up as plain string fields and two lists of nested entries.
 * Setters store what they are given and getters hand back the same references, so callers share
 * the lists rather than get copies.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean;

import java.util.List;

/**
 * Details of one scheduled check-up: its window (dueDate to dueEndDate), the user's reminder time
 * (blank when none is set), the checks it includes and common questions. content and the question
 * answers are HTML.
 */
public class PregDtiBean {
    private String title;
    private String content;
    private String inspectIndex;
    /**
     * Both ends of the window are kept as strings; nothing here parses them or checks that dueDate
     * comes before dueEndDate.
     */
    private String dueDate;
    private String dueEndDate;
    /**
     * The field is null until its setter runs, so a caller testing for no reminder should handle
     * null as well as blank.
     */
    private String remindTime;
    /**
     * Both lists stay null until their setters run, so a reader must handle null as well as empty.
     */
    private List<QaListBean> qaList;
    private List<CheckListBean> checkList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInspectIndex() {
        return inspectIndex;
    }

    public void setInspectIndex(String inspectIndex) {
        this.inspectIndex = inspectIndex;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDueEndDate() {
        return dueEndDate;
    }

    public void setDueEndDate(String dueEndDate) {
        this.dueEndDate = dueEndDate;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public List<QaListBean> getQaList() {
        return qaList;
    }

    /**
     * Stores the caller's list itself; later changes made to that list show here too.
     */
    public void setQaList(List<QaListBean> qaList) {
        this.qaList = qaList;
    }

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    /**
     * A nested static holder, so an entry exists without an outer PregDtiBean; title and content
     * are plain strings with no checks.
     */
    public static class QaListBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One check of the check-up; redirectUrl is the id of the article that explains it.
     */
    public static class CheckListBean {
        private String title;
        private String redirectUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
