/*
 * Describes one family group as a user sees it: the group's name and number, the user's own
 * profile and VIP values, and a list of ItemListEntity members, each holding its own list of
 * PermListEntity permission rows. Data nests from group to members to permissions, and every level
 * extends SerializaMode and is a mutable bean with no validation. Dates, times, height and weight
 * are kept as strings, so any parsing is left to callers. Only getItemList adds behavior,
 * replacing a null list with an empty one.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

import com.quaririx.guoguoyy.base.SerializaMode;

import java.util.ArrayList;
import java.util.List;

public class UserFamilyBean extends SerializaMode {
    private String vipStartDate;
    private String createTime;
    private String familyName;
    /**
     * May be null when never set; read it through getItemList to get a list that is never null.
     */
    private List<ItemListEntity> itemList;
    /**
     * currentFlag is a String even though the other flags are ints, so it has to be compared as
     * text.
     */
    private String currentFlag;
    private String updateTime;
    private String familyNo;
    private String vipEndDate;
    private String pregnancyDate;
    private String userNo;
    private String nickName;
    private String photoUrl;
    /**
     * pregnancyDate and expectedDate are plain strings with no format enforced here.
     */
    private String expectedDate;
    private String vipSn;
    private String height;
    /**
     * Int fields such as status, vipFlag, stage and compareDays read as 0 until set, while the
     * string fields read as null.
     */
    private int status;
    private int vipFlag;
    private int id;
    private int userId;
    private int vipLevel;
    private int vipGrowPoint;
    private int stage;
    private int operateFlag;
    private int compareDays;
    private String userName;
    private String weight;
    /**
     * At this level permList is a single String, whereas in ItemListEntity permList is a typed
     * list of PermListEntity; nothing here converts between the two.
     */
    private String permList;

    public void setVipStartDate(String vipStartDate) {
        this.vipStartDate = vipStartDate;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public void setOperateFlag(int operateFlag) {
        this.operateFlag = operateFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setVipSn(String vipSn) {
        this.vipSn = vipSn;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPermList(String permList) {
        this.permList = permList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPregnancyDate(String pregnancyDate) {
        this.pregnancyDate = pregnancyDate;
    }

    public void setVipGrowPoint(int vipGrowPoint) {
        this.vipGrowPoint = vipGrowPoint;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCompareDays(int compareDays) {
        this.compareDays = compareDays;
    }

    /**
     * Stores the given reference as it is; passing null brings back the empty-list fallback in
     * getItemList.
     */
    public void setItemList(List<ItemListEntity> itemList) {
        this.itemList = itemList;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVipStartDate() {
        return vipStartDate;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getCurrentFlag() {
        return currentFlag;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getId() {
        return id;
    }

    public String getHeight() {
        return height;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public int getOperateFlag() {
        return operateFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVipSn() {
        return vipSn;
    }

    public String getWeight() {
        return weight;
    }

    public String getFamilyNo() {
        return familyNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPermList() {
        return permList;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public int getVipGrowPoint() {
        return vipGrowPoint;
    }

    public int getStage() {
        return stage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCompareDays() {
        return compareDays;
    }

    /**
     * Returns a new empty ArrayList whenever the field is null, so callers can loop without a null
     * check, but that fresh list is not stored and anything added to it is lost. For example, with
     * itemList null, getItemList().add(x) followed by getItemList().size() gives 0. Once a list
     * has been set, the stored reference is returned and changes to it stick.
     */
    public List<ItemListEntity> getItemList() {
        return itemList == null ? new ArrayList<ItemListEntity>() : itemList;

    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One member of the family group, with user identity, call names, a checked flag and the
     * member's permission rows. It is static, so it can be created without a UserFamilyBean.
     */
    public static class ItemListEntity extends SerializaMode {
        private String updateTime;
        /**
         * Held as one String, separate from userCallName; no splitting is done here.
         */
        private String callNameList;
        private String userNo;
        private String createTime;
        private String userNickName;
        private String userPhotoUrl;
        private String userCallName;
        /**
         * Defaults to false for a new instance; its accessors use the boolean form isChecked and
         * setChecked rather than getIsChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCallNameList(String callNameList) {
            this.callNameList = callNameList;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setPermList(List<PermListEntity> permList) {
            this.permList = permList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPhotoUrl(String userPhotoUrl) {
            this.userPhotoUrl = userPhotoUrl;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSelf(int self) {
            this.self = self;
        }

        public void setUserCallName(String userCallName) {
            this.userCallName = userCallName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCallNameList() {
            return callNameList;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the stored reference, which is null when never set; unlike
         * UserFamilyBean.getItemList, this getter has no empty-list fallback.
         */
        public List<PermListEntity> getPermList() {
            return permList;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserPhotoUrl() {
            return userPhotoUrl;
        }

        public int getFamilyId() {
            return familyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSelf() {
            return self;
        }

        public String getUserCallName() {
            return userCallName;
        }

        public int getId() {
            return id;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * These fields are declared after the accessors above; Java lets the methods use them
         * whatever the declaration order.
         */
        private List<PermListEntity> permList;
        private int type;
        private int userId;
        private int familyId;
        private int self;
        private int id;
        private int status;

        /**
         * Not static, so each PermListEntity is tied to an enclosing ItemListEntity: it must be
         * built as item.new PermListEntity() and keeps a reference to that item. Each row holds a
         * permission type, a ufItemId, a write flag and a status, plus creation and update times
         * as strings.
         */
        public class PermListEntity extends SerializaMode {
            private String updateTime;
            private String createTime;
            private int permissionType;
            private int ufItemId;
            private int writeFlag;
            /**
             * The int fields default to 0 until set, so an unset writeFlag cannot be told apart
             * from an explicit 0.
             */
            private int status;

            public void setPermissionType(int permissionType) {
                this.permissionType = permissionType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUfItemId(int ufItemId) {
                this.ufItemId = ufItemId;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setWriteFlag(int writeFlag) {
                this.writeFlag = writeFlag;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPermissionType() {
                return permissionType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getUfItemId() {
                return ufItemId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getWriteFlag() {
                return writeFlag;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
