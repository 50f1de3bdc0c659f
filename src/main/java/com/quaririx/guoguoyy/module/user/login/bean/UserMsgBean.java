/*
 * Holds a user's profile as a tree of plain mutable objects: UserMsgBean carries the user's own
 * fields and a list of FamilyListBean entries. Each family carries a list of ItemListBean entries,
 * and each item carries a list of PermListBean entries. All fields are private and are read and
 * written through accessors, and no setter validates, converts or copies its argument. Three list
 * getters and the age getter turn a stored null into an empty list or zero, so code walking the
 * tree needs no null checks on those members. Getters work before any setter runs and return null,
 * 0 or those substitutes.
 */
package com.quaririx.guoguoyy.module.user.login.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree. A new instance starts with every reference field null and every int field 0, so
 * a getter called before its setter returns that default, except for age and familyList, whose
 * getters map null as described there. No equals or hashCode is defined, so two instances with
 * identical contents still compare as different objects.
 */
public class UserMsgBean {

    private String timUserId;
    private String timUserSig;
    /**
     * Declared as Object rather than a concrete type, so this and the other Object fields accept
     * any value. Readers must test with instanceof and cast before use, and a wrong assumption
     * about the type fails only at the reader, never when the value is stored.
     */
    private Object adultFlag;
    /**
     * A boxed Integer, unlike the int fields, so it can hold null; getAge hides that null from
     * callers.
     */
    private Integer age;
    private String birthday;
    private Object birthyear;
    private String callName;
    private Object childList;
    /**
     * A primitive int defaulting to 0, so an unset value and an explicit 0 read the same. This
     * holds for every int field in this file.
     */
    private int compareDays;
    private int compareDaysOfBorn;
    private String constellationChild;
    /**
     * Dates here and in the nested classes are plain strings. Nothing in this file parses or
     * checks their format, so an empty or malformed string is stored and returned exactly as
     * given.
     */
    private String expectedDate;
    private int familyFlag;
    private String gender;
    private String height;
    private int idFlag;
    private String lastMcDate;
    private Object location;
    private Object mcCycle;
    private Object mcDays;
    private String nickName;
    private Object nowIntegral;
    private Object nowTakeIntegral;
    private int parentUserId;
    private String phoneNo;
    private String photoUrl;
    private Object planPregnancyMonths;
    private String pregnancyDate;
    private Object prepareType;
    private int stage;
    private Object totalIntegral;
    private Object totalTakeIntegral;
    private int useDays;
    private int userId;
    private String userNo;
    private String vipEndDate;
    private int vipFlag;
    private int vipGrowPoint;
    private int vipLevel;
    private String vipSn;
    private String vipStartDate;
    private String weight;
    /**
     * May hold null until it is set; getFamilyList turns that null into an empty list for readers.
     */
    private List<FamilyListBean> familyList;
    /**
     * Has a wildcard element type, so elements come back as Object. Unlike familyList, its getter
     * has no null substitute.
     */
    private List<?> setList;

    public String getTimUserId() {
        return timUserId;
    }

    public void setTimUserId(String timUserId) {
        this.timUserId = timUserId;
    }

    public String getTimUserSig() {
        return timUserSig;
    }

    public void setTimUserSig(String timUserSig) {
        this.timUserSig = timUserSig;
    }

    public Object getAdultFlag() {
        return adultFlag;
    }

    public void setAdultFlag(Object adultFlag) {
        this.adultFlag = adultFlag;
    }

    /**
     * Unboxes the stored Integer and maps null to 0. After setAge(null) this returns 0, and after
     * setAge(0) it also returns 0, so the two cases can't be told apart through this getter. The
     * null check keeps auto-unboxing from throwing NullPointerException.
     */
    public int getAge() {
        return age == null ? 0 : age;
    }

    /**
     * Accepts null. The field then stays null, and only the getter converts it.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Object getBirthyear() {
        return birthyear;
    }

    public void setBirthyear(Object birthyear) {
        this.birthyear = birthyear;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public Object getChildList() {
        return childList;
    }

    /**
     * Accepts any object, including a list or null. getChildList returns it unchanged, without the
     * empty-list substitution that getFamilyList applies.
     */
    public void setChildList(Object childList) {
        this.childList = childList;
    }

    public int getCompareDays() {
        return compareDays;
    }

    public void setCompareDays(int compareDays) {
        this.compareDays = compareDays;
    }

    public int getCompareDaysOfBorn() {
        return compareDaysOfBorn;
    }

    public void setCompareDaysOfBorn(int compareDaysOfBorn) {
        this.compareDaysOfBorn = compareDaysOfBorn;
    }

    public String getConstellationChild() {
        return constellationChild;
    }

    public void setConstellationChild(String constellationChild) {
        this.constellationChild = constellationChild;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public int getFamilyFlag() {
        return familyFlag;
    }

    public void setFamilyFlag(int familyFlag) {
        this.familyFlag = familyFlag;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getIdFlag() {
        return idFlag;
    }

    public void setIdFlag(int idFlag) {
        this.idFlag = idFlag;
    }

    public String getLastMcDate() {
        return lastMcDate;
    }

    public void setLastMcDate(String lastMcDate) {
        this.lastMcDate = lastMcDate;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public Object getMcCycle() {
        return mcCycle;
    }

    public void setMcCycle(Object mcCycle) {
        this.mcCycle = mcCycle;
    }

    public Object getMcDays() {
        return mcDays;
    }

    public void setMcDays(Object mcDays) {
        this.mcDays = mcDays;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getNowIntegral() {
        return nowIntegral;
    }

    public void setNowIntegral(Object nowIntegral) {
        this.nowIntegral = nowIntegral;
    }

    public Object getNowTakeIntegral() {
        return nowTakeIntegral;
    }

    public void setNowTakeIntegral(Object nowTakeIntegral) {
        this.nowTakeIntegral = nowTakeIntegral;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Object getPlanPregnancyMonths() {
        return planPregnancyMonths;
    }

    public void setPlanPregnancyMonths(Object planPregnancyMonths) {
        this.planPregnancyMonths = planPregnancyMonths;
    }

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public void setPregnancyDate(String pregnancyDate) {
        this.pregnancyDate = pregnancyDate;
    }

    public Object getPrepareType() {
        return prepareType;
    }

    public void setPrepareType(Object prepareType) {
        this.prepareType = prepareType;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public Object getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Object totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Object getTotalTakeIntegral() {
        return totalTakeIntegral;
    }

    public void setTotalTakeIntegral(Object totalTakeIntegral) {
        this.totalTakeIntegral = totalTakeIntegral;
    }

    public int getUseDays() {
        return useDays;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getVipGrowPoint() {
        return vipGrowPoint;
    }

    public void setVipGrowPoint(int vipGrowPoint) {
        this.vipGrowPoint = vipGrowPoint;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipSn() {
        return vipSn;
    }

    public void setVipSn(String vipSn) {
        this.vipSn = vipSn;
    }

    public String getVipStartDate() {
        return vipStartDate;
    }

    public void setVipStartDate(String vipStartDate) {
        this.vipStartDate = vipStartDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * When a list is set, returns that list itself, so adding to the result changes this bean's
     * list. When the field is null, each call returns a new empty ArrayList that is never stored.
     * So getFamilyList().add(x) on a null field is lost, and the next call again returns an empty
     * list. To add entries to an unset list, build a list and pass it to setFamilyList.
     */
    public List<FamilyListBean> getFamilyList() {
        return familyList == null ? new ArrayList<>() : familyList;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getFamilyList. Passing null brings back the getter's empty-list behaviour.
     */
    public void setFamilyList(List<FamilyListBean> familyList) {
        this.familyList = familyList;
    }

    /**
     * Returns the field as stored, so the result can be null; callers must check it before
     * iterating.
     */
    public List<?> getSetList() {
        return setList;
    }

    public void setSetList(List<?> setList) {
        this.setList = setList;
    }

    /**
     * One family entry in the user's familyList. Being static, it can be created without a
     * UserMsgBean instance. Several fields share names with UserMsgBean fields (stage,
     * expectedDate, the vip fields, weight), but they are separate storage, so setting one never
     * changes the other.
     */
    public static class FamilyListBean {

        private String createTime;
        private int currentFlag;
        private String expectedDate;
        private String familyName;
        private String familyNo;
        private String height;
        private int id;
        private String nickName;
        private int operateFlag;
        /**
         * Typed Object here, while ItemListBean declares permList as List<PermListBean>. The two
         * members share a name but not a type, so code moving values between them needs a cast.
         */
        private Object permList;
        /**
         * Object here, whereas UserMsgBean.photoUrl is a String, so reading it as text needs a
         * check and a cast or a toString call.
         */
        private Object photoUrl;
        private String pregnancyDate;
        private int stage;
        private int status;
        private String updateTime;
        private int userId;
        private String userName;
        private String userNo;
        private String vipEndDate;
        private int vipFlag;
        private int vipGrowPoint;
        private int vipLevel;
        private String vipSn;
        private String vipStartDate;
        private String weight;
        private String timGroupId;
        private int compareDays;
        /**
         * Null until set; getItemList substitutes an empty list.
         */
        private List<ItemListBean> itemList;

        public String getTimGroupId() {
            return timGroupId;
        }

        public void setTimGroupId(String timGroupId) {
            this.timGroupId = timGroupId;
        }

        public int getCompareDays() {
            return compareDays;
        }

        public void setCompareDays(int compareDays) {
            this.compareDays = compareDays;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCurrentFlag() {
            return currentFlag;
        }

        public void setCurrentFlag(int currentFlag) {
            this.currentFlag = currentFlag;
        }

        public String getExpectedDate() {
            return expectedDate;
        }

        public void setExpectedDate(String expectedDate) {
            this.expectedDate = expectedDate;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getFamilyNo() {
            return familyNo;
        }

        public void setFamilyNo(String familyNo) {
            this.familyNo = familyNo;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getOperateFlag() {
            return operateFlag;
        }

        public void setOperateFlag(int operateFlag) {
            this.operateFlag = operateFlag;
        }

        public Object getPermList() {
            return permList;
        }

        /**
         * Takes any Object, so a List<PermListBean> and any unrelated value are equally accepted.
         * getPermList returns it uncast.
         */
        public void setPermList(Object permList) {
            this.permList = permList;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPregnancyDate() {
            return pregnancyDate;
        }

        public void setPregnancyDate(String pregnancyDate) {
            this.pregnancyDate = pregnancyDate;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public int getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(int vipFlag) {
            this.vipFlag = vipFlag;
        }

        public int getVipGrowPoint() {
            return vipGrowPoint;
        }

        public void setVipGrowPoint(int vipGrowPoint) {
            this.vipGrowPoint = vipGrowPoint;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipSn() {
            return vipSn;
        }

        public void setVipSn(String vipSn) {
            this.vipSn = vipSn;
        }

        public String getVipStartDate() {
            return vipStartDate;
        }

        public void setVipStartDate(String vipStartDate) {
            this.vipStartDate = vipStartDate;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Follows the same rule as UserMsgBean.getFamilyList. A set list is returned by reference
         * and edits to it persist, while a null field yields a new, unstored empty ArrayList on
         * every call, so items added to that result are dropped.
         */
        public List<ItemListBean> getItemList() {
            return itemList == null ? new ArrayList<>() : itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One entry in a family's itemList, carrying its own list of PermListBean entries. It is
         * static and nested two levels deep, so outside code names it
         * UserMsgBean.FamilyListBean.ItemListBean.
         */
        public static class ItemListBean {

            /**
             * Untyped like the other Object fields, and no getter narrows it to a list.
             */
            private Object callNameList;
            private String createTime;
            /**
             * A plain int. Nothing here keeps it equal to the id of the FamilyListBean whose
             * itemList holds this item.
             */
            private int familyId;
            private int id;
            private int self;
            private int status;
            private int type;
            private String updateTime;
            private String userCallName;
            private int userId;
            private String userNickName;
            private String userNo;
            private String userPhotoUrl;
            /**
             * Null until set; getPermList maps null to an empty list.
             */
            private List<PermListBean> permList;

            public Object getCallNameList() {
                return callNameList;
            }

            public void setCallNameList(Object callNameList) {
                this.callNameList = callNameList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getFamilyId() {
                return familyId;
            }

            public void setFamilyId(int familyId) {
                this.familyId = familyId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSelf() {
                return self;
            }

            public void setSelf(int self) {
                this.self = self;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUserCallName() {
                return userCallName;
            }

            public void setUserCallName(String userCallName) {
                this.userCallName = userCallName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
            }

            public String getUserPhotoUrl() {
                return userPhotoUrl;
            }

            public void setUserPhotoUrl(String userPhotoUrl) {
                this.userPhotoUrl = userPhotoUrl;
            }

            /**
             * Follows the same rule as the other list getters: the stored list is returned by
             * reference when present, and otherwise a new empty ArrayList is returned and
             * discarded. When the field is null, permissions must therefore be added through
             * setPermList, not through the returned list.
             */
            public List<PermListBean> getPermList() {
                return permList == null ? new ArrayList<>() : permList;
            }

            public void setPermList(List<PermListBean> permList) {
                this.permList = permList;
            }

            /**
             * The leaf of the tree. It holds only ints and strings, with no nested collections and
             * no getter substitutes, so every getter returns the stored value or its default of
             * null or 0.
             */
            public static class PermListBean {

                private String createTime;
                private int permissionType;
                private int status;
                private int ufItemId;
                private String updateTime;
                private int writeFlag;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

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

                public int getUfItemId() {
                    return ufItemId;
                }

                public void setUfItemId(int ufItemId) {
                    this.ufItemId = ufItemId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getWriteFlag() {
                    return writeFlag;
                }

                /**
                 * Stores any int unchecked; no range is enforced for this flag or the other int
                 * fields.
                 */
                public void setWriteFlag(int writeFlag) {
                    this.writeFlag = writeFlag;
                }
            }
        }
    }
}
