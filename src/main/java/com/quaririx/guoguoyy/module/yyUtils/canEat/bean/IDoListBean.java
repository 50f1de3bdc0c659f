/*
 * Holds one page of entries along with four paging integers, as mutable beans with a getter and
 * setter per field. IDoListBean owns a List<ListEntity>, and each ListEntity carries text, flag
 * and day fields plus two lists, one of WikiBaseListEntity and one of label objects.
 * WikiBaseListEntity repeats the ListEntity fields, but its wikiBaseList is a plain String, so the
 * typed nesting ends there. Two distinct classes named LabelListEntity exist, one in ListEntity
 * and one in WikiBaseListEntity, with the same fields. Nothing here computes or checks values;
 * each getter returns what its setter last stored.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.bean;

import java.util.List;

public class IDoListBean {

    /**
     * The four paging ints are stored independently, and all start at 0. Setting pageSize or
     * totalCount does not change totalPages or pageNo, so a caller that needs them to agree must
     * set each one itself.
     */
    private int pageNo;
    private int totalPages;
    private int pageSize;
    private int totalCount;

    /**
     * Null until setList is called. The list passed in is the one getList returns, so later
     * changes to it show through this bean.
     */
    private List<ListEntity> list;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * A non-static inner class, so outside code creates it as page.new ListEntity(), where page is
     * an IDoListBean. Each instance keeps a hidden reference to that page.
     */
    public class ListEntity {
        /**
         * mateStartDays and mateEndDays are set separately, and no order between them is kept
         * here; both are 0 until set.
         */
        private int mateStartDays;
        private String guideList;
        private String fromDesc;
        private String publicTime;
        /**
         * Because id is an int, 0 is both the default and a storable value, so it does not by
         * itself mark an entry as unset.
         */
        private int id;
        private String upDown;
        private String guidIconUrl;
        private String createTime;
        private int topFlag;
        private String mateDesc;
        private String titleIconUrl;
        private String content;
        private String title;
        private String fromUrl;
        private String guidTitle;
        private int stage;
        /**
         * readCount is held as a String, not a number. Summing or sorting counts means parsing it
         * first, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String readCount;
        private String titleKey;
        /**
         * mainType, doFlag, stage and topFlag are plain ints with no range check; any value passed
         * to their setters is stored as given.
         */
        private int mainType;
        private int doFlag;
        /**
         * Despite the names, guideList and recommendList are single Strings; nothing in this class
         * splits or parses them.
         */
        private String recommendList;
        private int mateEndDays;
        /**
         * The only field whose element type nests a level deeper; it is null until setWikiBaseList
         * is called.
         */
        private List<WikiBaseListEntity> wikiBaseList;
        /**
         * Inside ListEntity, the simple name LabelListEntity refers to ListEntity.LabelListEntity,
         * not the same-named class inside WikiBaseListEntity. Label lists therefore cannot be
         * moved between the two without copying field by field.
         */
        private List<LabelListEntity> labelList;

        public void setMateStartDays(int mateStartDays) {
            this.mateStartDays = mateStartDays;
        }

        public void setWikiBaseList(List<WikiBaseListEntity> wikiBaseList) {
            this.wikiBaseList = wikiBaseList;
        }

        public void setGuideList(String guideList) {
            this.guideList = guideList;
        }

        public void setMateDesc(String mateDesc) {
            this.mateDesc = mateDesc;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public void setGuidIconUrl(String guidIconUrl) {
            this.guidIconUrl = guidIconUrl;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitleKey(String titleKey) {
            this.titleKey = titleKey;
        }

        public void setLabelList(List<LabelListEntity> labelList) {
            this.labelList = labelList;
        }

        public void setRecommendList(String recommendList) {
            this.recommendList = recommendList;
        }

        public void setTitleIconUrl(String titleIconUrl) {
            this.titleIconUrl = titleIconUrl;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public void setFromDesc(String fromDesc) {
            this.fromDesc = fromDesc;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDoFlag(int doFlag) {
            this.doFlag = doFlag;
        }

        public void setFromUrl(String fromUrl) {
            this.fromUrl = fromUrl;
        }

        public void setGuidTitle(String guidTitle) {
            this.guidTitle = guidTitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMateEndDays(int mateEndDays) {
            this.mateEndDays = mateEndDays;
        }

        public int getMateStartDays() {
            return mateStartDays;
        }

        /**
         * Returns the stored list, or null if setWikiBaseList was never called. Iterating a null
         * result throws NullPointerException.
         */
        public List<WikiBaseListEntity> getWikiBaseList() {
            return wikiBaseList;
        }

        public String getGuideList() {
            return guideList;
        }

        public String getMateDesc() {
            return mateDesc;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public String getGuidIconUrl() {
            return guidIconUrl;
        }

        public int getMainType() {
            return mainType;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getTitle() {
            return title;
        }

        public String getUpDown() {
            return upDown;
        }

        public String getContent() {
            return content;
        }

        public String getTitleKey() {
            return titleKey;
        }

        public List<LabelListEntity> getLabelList() {
            return labelList;
        }

        public String getRecommendList() {
            return recommendList;
        }

        public String getTitleIconUrl() {
            return titleIconUrl;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public String getFromDesc() {
            return fromDesc;
        }

        public int getStage() {
            return stage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDoFlag() {
            return doFlag;
        }

        public String getFromUrl() {
            return fromUrl;
        }

        public String getGuidTitle() {
            return guidTitle;
        }

        public int getId() {
            return id;
        }

        public int getMateEndDays() {
            return mateEndDays;
        }

        /**
         * Also non-static within ListEntity, so creating one needs an existing entry: entry.new
         * WikiBaseListEntity(), and that entry was itself made from an IDoListBean. Its fields
         * mirror ListEntity's one for one, but it is not a subtype, so it cannot be passed where a
         * ListEntity is expected.
         */
        public class WikiBaseListEntity {
            private int mateStartDays;
            private String guideList;
            private String fromDesc;
            private String publicTime;
            private int id;
            private String upDown;
            private String guidIconUrl;
            private String createTime;
            private int topFlag;
            private String mateDesc;
            private String titleIconUrl;
            private String content;
            private String title;
            private String fromUrl;
            private String guidTitle;
            private int stage;
            private String readCount;
            private String titleKey;
            private int mainType;
            private int doFlag;
            private String recommendList;
            private int mateEndDays;
            /**
             * Here wikiBaseList is a String rather than a list, so this type cannot hold further
             * WikiBaseListEntity objects.
             */
            private String wikiBaseList;
            /**
             * Within WikiBaseListEntity, the name LabelListEntity resolves to the class nested
             * below, which shadows ListEntity.LabelListEntity.
             */
            private List<LabelListEntity> labelList;

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            public void setWikiBaseList(String wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            public void setGuideList(String guideList) {
                this.guideList = guideList;
            }

            public void setMateDesc(String mateDesc) {
                this.mateDesc = mateDesc;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public void setGuidIconUrl(String guidIconUrl) {
                this.guidIconUrl = guidIconUrl;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public void setReadCount(String readCount) {
                this.readCount = readCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpDown(String upDown) {
                this.upDown = upDown;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitleKey(String titleKey) {
                this.titleKey = titleKey;
            }

            public void setLabelList(List<LabelListEntity> labelList) {
                this.labelList = labelList;
            }

            public void setRecommendList(String recommendList) {
                this.recommendList = recommendList;
            }

            public void setTitleIconUrl(String titleIconUrl) {
                this.titleIconUrl = titleIconUrl;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public void setFromDesc(String fromDesc) {
                this.fromDesc = fromDesc;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDoFlag(int doFlag) {
                this.doFlag = doFlag;
            }

            public void setFromUrl(String fromUrl) {
                this.fromUrl = fromUrl;
            }

            public void setGuidTitle(String guidTitle) {
                this.guidTitle = guidTitle;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMateEndDays(int mateEndDays) {
                this.mateEndDays = mateEndDays;
            }

            public int getMateStartDays() {
                return mateStartDays;
            }

            /**
             * Returns the raw String as stored, with no parsing into entries.
             */
            public String getWikiBaseList() {
                return wikiBaseList;
            }

            public String getGuideList() {
                return guideList;
            }

            public String getMateDesc() {
                return mateDesc;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public String getGuidIconUrl() {
                return guidIconUrl;
            }

            public int getMainType() {
                return mainType;
            }

            public String getReadCount() {
                return readCount;
            }

            public String getTitle() {
                return title;
            }

            public String getUpDown() {
                return upDown;
            }

            public String getContent() {
                return content;
            }

            public String getTitleKey() {
                return titleKey;
            }

            public List<LabelListEntity> getLabelList() {
                return labelList;
            }

            public String getRecommendList() {
                return recommendList;
            }

            public String getTitleIconUrl() {
                return titleIconUrl;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public String getFromDesc() {
                return fromDesc;
            }

            public int getStage() {
                return stage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDoFlag() {
                return doFlag;
            }

            public String getFromUrl() {
                return fromUrl;
            }

            public String getGuidTitle() {
                return guidTitle;
            }

            public int getId() {
                return id;
            }

            public int getMateEndDays() {
                return mateEndDays;
            }

            /**
             * A third level of non-static nesting, so creating one needs a WikiBaseListEntity, as
             * wiki.new LabelListEntity(). That means an IDoListBean, a ListEntity and a
             * WikiBaseListEntity must exist first. Outside its enclosing class it is named
             * IDoListBean.ListEntity.WikiBaseListEntity.LabelListEntity.
             */
            public class LabelListEntity {
                private int level;
                private String name;
                private String iconUrl;
                /**
                 * childList is a String here, so these label objects hold no typed children.
                 */
                private String childList;
                private int id;
                private int parentId;
                private int cssType;
                private String parentName;

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setChildList(String childList) {
                    this.childList = childList;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setCssType(int cssType) {
                    this.cssType = cssType;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getChildList() {
                    return childList;
                }

                public int getId() {
                    return id;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getCssType() {
                    return cssType;
                }
            }
        }

        /**
         * The label class used by ListEntity.labelList. Its fields match the one nested in
         * WikiBaseListEntity, but the two are unrelated types. Unlike the label class in
         * EatHomeBean, it has no status or readFlag field.
         */
        public class LabelListEntity {
            private int level;
            private String name;
            private String iconUrl;
            /**
             * As in the other label class, childList is a plain String that nothing here parses.
             */
            private String childList;
            private int id;
            private int parentId;
            private int cssType;
            private String parentName;

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getParentName() {
                return parentName;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setChildList(String childList) {
                this.childList = childList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setCssType(int cssType) {
                this.cssType = cssType;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            /**
             * Returns the String as stored, or null if setChildList was never called.
             */
            public String getChildList() {
                return childList;
            }

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            /**
             * Returns 0 when setCssType was never called, the int default, which cannot be told
             * apart from an explicit 0.
             */
            public int getCssType() {
                return cssType;
            }
        }
    }
}
