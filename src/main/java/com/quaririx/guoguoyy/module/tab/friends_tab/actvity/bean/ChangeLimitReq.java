/*
 * Holds the values for one permission change: a family group, the person being set, an int type,
 * an item id and a list of per-permission entries. It is a mutable bean with paired accessors, and
 * it does no validation or copying.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

import java.util.List;

public class ChangeLimitReq {
    private String familyNo;//	String	家庭组编号
    private String callName;//	String	被设置人称谓
    private int type;//	int	权限项类型
    /**
     * type and itemId read back as 0 until set, so an omitted value cannot be told apart from an
     * explicit 0.
     */
    private int itemId;//	int	家庭组权限id
    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so this is
     * null until set and there is no empty-list fallback.
     */
    private List<PermTypeListBean> permTypeList;//	List	权限列表

    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public List<PermTypeListBean> getPermTypeList() {
        return permTypeList;
    }

    public void setPermTypeList(List<PermTypeListBean> permTypeList) {
        this.permTypeList = permTypeList;
    }

    /**
     * Static nested, so entries can be created without a ChangeLimitReq instance; each entry holds
     * three ints that default to 0.
     */
    public static class PermTypeListBean {

        private int permissionType;//	int	权限类型
        private int writeFlag;//	int	是否可编辑
        private int status;//	int	权限状态

        public int getPermissionType() {
            return permissionType;
        }

        public void setPermissionType(int permissionType) {
            this.permissionType = permissionType;
        }

        public int getWriteFlag() {
            return writeFlag;
        }

        public void setWriteFlag(int writeFlag) {
            this.writeFlag = writeFlag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
