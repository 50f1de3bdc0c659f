/*
 * Holds one page of family feed entries. FdListBean wraps the list, FamilyDynamicVoListBean is one
 * entry, and each entry nests its likers, its tag entries and those tags' labels. Every member is
 * a private field behind a plain getter and setter with no validation, apart from a few getters
 * that replace null. getFamilyDynamicVoList, getDynamicLikes, getWikiBaseList and getLabelList
 * return a fresh empty ArrayList for a null field, so callers can iterate or call size() without a
 * null check. getDelStatus returns an empty string instead of null, and fields typed Object keep
 * whatever value is assigned without a declared shape.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.bean;

import java.util.ArrayList;
import java.util.List;

public class FdListBean {
    /**
     * page, reportDynamicList, rows and total are typed Object, so nothing here fixes their shape.
     * FriendsAdpter reads none of them.
     */
    private Object page;
    private Object reportDynamicList;
    private Object rows;
    private String title;
    private Object total;
    /**
     * The entries of this page. The field may be null until set, which getFamilyDynamicVoList
     * hides from callers.
     */
    private List<FamilyDynamicVoListBean> familyDynamicVoList;

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public Object getReportDynamicList() {
        return reportDynamicList;
    }

    public void setReportDynamicList(Object reportDynamicList) {
        this.reportDynamicList = reportDynamicList;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * A null field yields a new empty list that is not stored, so adding to it changes nothing in
     * the bean. A list passed to setFamilyDynamicVoList is returned as the same reference, so
     * changes to it are seen here.
     */
    public List<FamilyDynamicVoListBean> getFamilyDynamicVoList() {
        if (familyDynamicVoList==null){
            return new ArrayList<>();
        }

        return familyDynamicVoList;
    }

    public void setFamilyDynamicVoList(List<FamilyDynamicVoListBean> familyDynamicVoList) {
        this.familyDynamicVoList = familyDynamicVoList;
    }

    /**
     * One feed entry. FriendsMultiEntity wraps one of these per adapter row, and its type field
     * decides which layout that row uses.
     */
    public static class FamilyDynamicVoListBean {

        /**
         * attentionFlag and likeFlag default to false when never set; FriendsAdpter reads neither.
         */
        private boolean attentionFlag;
        private String auditStatus;
        /**
         * callName is shown as the row's name, and on week rows as the week label.
         */
        private String callName;
        private Object commentList;
        /**
         * commentNum and likeNum are ints, so an unset count reads 0 and the adapter displays "0".
         */
        private int commentNum;
        private String content;
        /**
         * delStatus is compared with "1" to decide whether the delete button shows; getDelStatus
         * covers the null case.
         */
        private String delStatus;
        /**
         * dynamicPic is the picture URL for bean type 3 and view type 5 rows. It passes through
         * MyUtils.forMartImgUrl before loading.
         */
        private String dynamicPic;
        private String familyNo;
        private String itemId;
        private boolean likeFlag;
        private int likeNum;
        /**
         * measureType is an Integer, so it can be null. The adapter switches on it for view type 1
         * rows, where values 1 to 5 choose the icon and null throws on unboxing.
         */
        private Integer measureType;
        private Object message;
        private String nickName;
        private String objectId;
        /**
         * photoUrl is the avatar source, loaded with icon_head as the error placeholder.
         */
        private String photoUrl;
        /**
         * The adapter cuts recordTime with substring(11, 16), so it must hold at least 16
         * characters wherever a non-week row shows it.
         */
        private String recordTime;
        private Object squareCommentList;
        private String stageTime;
        private Object total;
        /**
         * type is the bean type that the adapter's delegate maps to a view type. An unset int
         * reads 0, which maps to the item_null layout.
         */
        private int type;
        private Object updateTime;
        private Object updateUser;
        /**
         * userId is an int here but a String in DynamicLikesBean.
         */
        private int userId;
        /**
         * dynamicLikes and wikiBaseList may stay null; their getters return empty lists in that
         * case.
         */
        private List<DynamicLikesBean> dynamicLikes;
        private List<WikiBaseListBean> wikiBaseList;

        public boolean isAttentionFlag() {
            return attentionFlag;
        }

        public void setAttentionFlag(boolean attentionFlag) {
            this.attentionFlag = attentionFlag;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCallName() {
            return callName;
        }

        public void setCallName(String callName) {
            this.callName = callName;
        }

        public Object getCommentList() {
            return commentList;
        }

        public void setCommentList(Object commentList) {
            this.commentList = commentList;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Maps null to an empty string so callers can call equals on the result without a null
         * check. A stored non-null value comes back unchanged.
         */
        public String getDelStatus() {
            return delStatus==null?"":delStatus;
        }

        public void setDelStatus(String delStatus) {
            this.delStatus = delStatus;
        }

        public String getDynamicPic() {
            return dynamicPic;
        }

        public void setDynamicPic(String dynamicPic) {
            this.dynamicPic = dynamicPic;
        }

        public String getFamilyNo() {
            return familyNo;
        }

        public void setFamilyNo(String familyNo) {
            this.familyNo = familyNo;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public Integer getMeasureType() {
            return measureType;
        }

        public void setMeasureType(Integer measureType) {
            this.measureType = measureType;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public Object getSquareCommentList() {
            return squareCommentList;
        }

        public void setSquareCommentList(Object squareCommentList) {
            this.squareCommentList = squareCommentList;
        }

        public String getStageTime() {
            return stageTime;
        }

        public void setStageTime(String stageTime) {
            this.stageTime = stageTime;
        }

        public Object getTotal() {
            return total;
        }

        public void setTotal(Object total) {
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns a new empty list for null without storing it. Otherwise it returns the stored
         * list itself, so changes made through it are seen by the bean.
         */
        public List<DynamicLikesBean> getDynamicLikes() {
            if (dynamicLikes==null){
                return new ArrayList<>();
            }
            return dynamicLikes;
        }

        public void setDynamicLikes(List<DynamicLikesBean> dynamicLikes) {
            this.dynamicLikes = dynamicLikes;
        }

        /**
         * Follows the same null rule as getDynamicLikes. A null field gives an empty, unstored
         * list, so the adapter's tag loop runs zero times.
         */
        public List<WikiBaseListBean> getWikiBaseList() {
            if (wikiBaseList==null){
                return new ArrayList<>();
            }
            return wikiBaseList;
        }

        public void setWikiBaseList(List<WikiBaseListBean> wikiBaseList) {
            this.wikiBaseList = wikiBaseList;
        }

        /**
         * One person who liked the entry. The adapter joins the callName values of all likers with
         * commas into the likes row.
         */
        public static class DynamicLikesBean {

            private String callName;
            private String dynamicId;
            /**
             * nickName and photoUrl are typed Object here, unlike the String fields of the same
             * names on the entry.
             */
            private Object nickName;
            private String objectId;
            private Object photoUrl;
            private String recordTime;
            private Object sn;
            private String stage;
            private Object updateTime;
            private Object updateUser;
            private String userId;

            public String getCallName() {
                return callName;
            }

            public void setCallName(String callName) {
                this.callName = callName;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public Object getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(Object photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public Object getSn() {
                return sn;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public String getStage() {
                return stage;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * One tag shown in the strip of view type 5 rows. The adapter reads only doFlag, mateDesc
         * and titleKey.
         */
        public static class WikiBaseListBean {

            private String content;
            private String createTime;
            /**
             * doFlag 1, 2 and 3 select the ok, warn and ban icons with green, yellow and red text;
             * other values get neither.
             */
            private int doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            /**
             * mateDesc is an Integer whose null carries meaning. Null gives the icon-plus-label
             * form, while a number gives a month badge, so 6 shows as "6月+".
             */
            private Integer mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private String publicTime;
            private Object readCount;
            private Object recommendList;
            private int stage;
            private String title;
            private Object titleIconUrl;
            /**
             * titleKey supplies the label text in both tag forms.
             */
            private String titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * This wikiBaseList is a plain Object and is separate from the entry's List-typed
             * field of the same name. Its getter returns it unchanged, even when null.
             */
            private Object wikiBaseList;
            /**
             * labelList may stay null; getLabelList hides that from callers.
             */
            private List<LabelListBean> labelList;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDoFlag() {
                return doFlag;
            }

            public void setDoFlag(int doFlag) {
                this.doFlag = doFlag;
            }

            public Object getFromDesc() {
                return fromDesc;
            }

            public void setFromDesc(Object fromDesc) {
                this.fromDesc = fromDesc;
            }

            public Object getFromUrl() {
                return fromUrl;
            }

            public void setFromUrl(Object fromUrl) {
                this.fromUrl = fromUrl;
            }

            public Object getGuidIconUrl() {
                return guidIconUrl;
            }

            public void setGuidIconUrl(Object guidIconUrl) {
                this.guidIconUrl = guidIconUrl;
            }

            public Object getGuidTitle() {
                return guidTitle;
            }

            public void setGuidTitle(Object guidTitle) {
                this.guidTitle = guidTitle;
            }

            public Object getGuideList() {
                return guideList;
            }

            public void setGuideList(Object guideList) {
                this.guideList = guideList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMainType() {
                return mainType;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public Integer getMateDesc() {
                return mateDesc;
            }

            public void setMateDesc(Integer mateDesc) {
                this.mateDesc = mateDesc;
            }

            public int getMateEndDays() {
                return mateEndDays;
            }

            public void setMateEndDays(int mateEndDays) {
                this.mateEndDays = mateEndDays;
            }

            public int getMateStartDays() {
                return mateStartDays;
            }

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public Object getReadCount() {
                return readCount;
            }

            public void setReadCount(Object readCount) {
                this.readCount = readCount;
            }

            public Object getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(Object recommendList) {
                this.recommendList = recommendList;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getTitleIconUrl() {
                return titleIconUrl;
            }

            public void setTitleIconUrl(Object titleIconUrl) {
                this.titleIconUrl = titleIconUrl;
            }

            public String getTitleKey() {
                return titleKey;
            }

            public void setTitleKey(String titleKey) {
                this.titleKey = titleKey;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public Object getUpDown() {
                return upDown;
            }

            public void setUpDown(Object upDown) {
                this.upDown = upDown;
            }

            public Object getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(Object wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Null gives a new empty list that is not stored; otherwise the stored list is
             * returned as it is.
             */
            public List<LabelListBean> getLabelList() {
                if (labelList == null) {
                    return new ArrayList<>();
                }
                return labelList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            /**
             * One label of a tag, holding plain values with no checks. The adapter does not read
             * it.
             */
            public static class LabelListBean {

                private Object childList;
                private int cssType;
                private String iconUrl;
                private int id;
                private int level;
                private String name;
                private int parentId;
                private String parentName;

                public Object getChildList() {
                    return childList;
                }

                public void setChildList(Object childList) {
                    this.childList = childList;
                }

                public int getCssType() {
                    return cssType;
                }

                public void setCssType(int cssType) {
                    this.cssType = cssType;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }
            }
        }
    }
}
