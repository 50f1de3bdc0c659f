/*
 * Plain getter and setter pairs with no logic: one member's identity fields, the call name now
 * used for them, a list of permission entries and a list of call-name choices. Nothing is checked,
 * sorted or derived here, so a list left unset stays null and entries keep whatever order they
 * were set in. Readers that index permList by position depend on that order.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

import java.util.List;

/**
 * One family member's call name and permissions, as shown on the member settings screen.
 */
public class LimitBean {
    private String userNo;
    private String userNickName;
    private String userCallName;
    private int type;
    private String userPhotoUrl;
    /**
     * SetLimitActvity reads entries 0 to 3 by position, so the list is expected in
     * permissionType order.
     */
    private List<PermListBean> permList;
    /**
     * Call names the member can be given. The list is null until set, so readers must check it
     * before iterating.
     */
    private List<CallNameListBean> callNameList;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserCallName() {
        return userCallName;
    }

    public void setUserCallName(String userCallName) {
        this.userCallName = userCallName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public List<PermListBean> getPermList() {
        return permList;
    }

    public void setPermList(List<PermListBean> permList) {
        this.permList = permList;
    }

    public List<CallNameListBean> getCallNameList() {
        return callNameList;
    }

    public void setCallNameList(List<CallNameListBean> callNameList) {
        this.callNameList = callNameList;
    }

    /**
     * One permission entry: three ints passed through unchanged, each 0 until set. permissionType
     * is the value the permList order is expected to follow.
     */
    public static class PermListBean {
        private int permissionType;
        private int status;
        private int writeFlag;

        public int getPermissionType() {
            return permissionType;
        }

        public void setPermissionType(int permissionType) {
            this.permissionType = permissionType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWriteFlag() {
            return writeFlag;
        }

        public void setWriteFlag(int writeFlag) {
            this.writeFlag = writeFlag;
        }
    }

    /**
     * Has the same callName, checkFlag and type fields as CallNameBean but no local checked flag,
     * so a selection made from this list is not stored here.
     */
    public static class CallNameListBean {
        private String callName;
        private int checkFlag;
        private int type;

        public String getCallName() {
            return callName;
        }

        public void setCallName(String callName) {
            this.callName = callName;
        }

        public int getCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(int checkFlag) {
            this.checkFlag = checkFlag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
