/*
 * Holds one page of results as plain mutable fields: paging numbers plus a list of ListBean items,
 * each carrying text fields, a label list and a nested list of WikiBaseListEntity items that
 * repeat the same item fields one level down. Every nested type is a non-static inner class, so
 * each instance is tied to an enclosing instance of the type around it. Setters store values as
 * given and getters return the stored references, with no copying, checking or derived values.
 * ZhiShiTwoAdpter reads an item's title, title icon URL and label names from here.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.bean;

import java.util.List;

/**
 * Unset int fields read as 0 and unset list fields as null, so a page number of 0 cannot be told
 * apart from a missing one.
 */
public  class ZhiShiTwoBean  {
    /**
     * Nothing here keeps pageNo at or below totalPages; any int is stored.
     */
    private int pageNo;
    /**
     * totalPages is stored, not computed: a totalCount of 25 with a pageSize of 10 does not yield
     * 3 here unless setTotalPages is given 3.
     */
    private int totalPages;
    private int pageSize;
    /**
     * The page's items, null until setList is called.
     */
    private List<ListBean> list;
    private int totalCount;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Passing null clears the items, so callers iterating getList must check for null.
     */
    public void setList(List<ListBean> list) {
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

    /**
     * Returns the live list, so changes made through it alter this page's items.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One item of the page; as a non-static inner class it needs an outer ZhiShiTwoBean and is
     * built by hand as page.new ListBean().
     */
    public  class ListBean {
        /**
         * topFlag, mainType, doFlag and stage are bare ints with no range check or named constants
         * in this class.
         */
        private int topFlag;
        private String guidIconUrl;
        private int mainType;
        private String title;
        /**
         * readCount is a String, not a number, so sorting or arithmetic on it needs parsing first.
         */
        private String readCount;
        private int id;
        /**
         * upDown, createTime and publicTime are plain strings; this class parses none of them.
         */
        private String upDown;
        private String content;
        private String createTime;
        private String titleKey;
        /**
         * ZhiShiTwoAdpter passes this through MyUtils.forMartImgUrl and trim before loading it as
         * the card image.
         */
        private String titleIconUrl;
        private String guidTitle;
        private String publicTime;
        private String fromUrl;
        private String fromDesc;
        private String mateDesc;
        /**
         * mateStartDays and mateEndDays are stored independently; nothing checks that the start is
         * not after the end.
         */
        private int mateStartDays;
        private int mateEndDays;
        /**
         * guideList and recommendList are typed String, unlike labelList and wikiBaseList, so each
         * holds a single string.
         */
        private String guideList;
        private int doFlag;
        private String recommendList;
        private int stage;
        /**
         * ZhiShiTwoAdpter builds one tag per entry, and the order of this list decides which tags
         * get which alternating background.
         */
        private List<LabelListBean> labelList;
        /**
         * WikiBaseListEntity repeats this class's fields but ends in a String wikiBaseList, so the
         * nesting stops after one level.
         */
        private List<WikiBaseListEntity> wikiBaseList;

        /**
         * Like every setter here it assigns directly, so zero or negative day counts are accepted.
         */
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

        /**
         * Stores the caller's list itself, so later edits to that list change what the adapter
         * shows on its next bind.
         */
        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public void setRecommendList(String recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * No trimming or URL handling happens here; ZhiShiTwoAdpter does that when loading.
         */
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

        /**
         * id is an int, so an item whose id was never set reads as 0.
         */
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
         * Returns the stored list or null; there is no empty-list fallback.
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

        /**
         * ZhiShiTwoAdpter sets this as the card's title text.
         */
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

        /**
         * May return null when no labels were set; the adapter hands this straight to its
         * TagAdapter.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public String getRecommendList() {
            return recommendList;
        }

        /**
         * Returned raw; the adapter turns it into the URL it loads.
         */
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
         * One label of an item; it needs an enclosing ListBean and is built by hand as item.new
         * LabelListBean(). ZhiShiTwoAdpter reads only its name, as the tag text.
         */
        public  class LabelListBean {
            /**
             * childList is a String here, not a list, so a label holds no nested label objects.
             */
            private String childList;
            private int cssType;
            private String name;
            /**
             * parentId, parentName and level are stored as given; nothing links parentId to
             * another label's id or keeps level consistent with it.
             */
            private int parentId;
            private int id;
            private String parentName;
            /**
             * ZhiShiTwoAdpter draws tags as text only and does not use iconUrl.
             */
            private String iconUrl;
            private int level;

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChildList(String childList) {
                this.childList = childList;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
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

            public String getParentName() {
                return parentName;
            }

            public int getLevel() {
                return level;
            }

            /**
             * The tag text in ZhiShiTwoAdpter comes from this getter.
             */
            public String getName() {
                return name;
            }

            public String getChildList() {
                return childList;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            /**
             * cssType is stored but ZhiShiTwoAdpter does not consult it, choosing tag backgrounds
             * by position instead.
             */
            public int getCssType() {
                return cssType;
            }
        }

        /**
         * A nested item inside ListBean.wikiBaseList with the same fields as ListBean, except that
         * labelList holds LabelListEntity and wikiBaseList is a String. It needs an enclosing
         * ListBean and is built by hand as item.new WikiBaseListEntity().
         */
        public  class WikiBaseListEntity {
            private int topFlag;
            private String guidIconUrl;
            private int mainType;
            private String title;
            private String readCount;
            private int id;
            private String upDown;
            private String content;
            private String createTime;
            private String titleKey;
            private String titleIconUrl;
            private String guidTitle;
            private String publicTime;
            private String fromUrl;
            private String fromDesc;
            private String mateDesc;
            /**
             * As in ListBean, the start and end day counts are independent ints with no ordering
             * check.
             */
            private int mateStartDays;
            private int mateEndDays;
            private String guideList;
            private int doFlag;
            private String recommendList;
            private int stage;
            /**
             * Unlike ListBean.labelList, the entries here are LabelListEntity objects, so a label
             * of one type cannot be placed in the other's list.
             */
            private List<LabelListEntity> labelList;
            /**
             * A String, so no further nested items are modelled below this level.
             */
            private String wikiBaseList;

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            /**
             * Accepts any string, including null; nothing parses it into items.
             */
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

            /**
             * Keeps the given list reference without copying it.
             */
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

            /**
             * Returns the stored list or null, so callers must check before iterating.
             */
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

            /**
             * Returns 0 when never set, which reads the same as an explicit 0.
             */
            public int getMateEndDays() {
                return mateEndDays;
            }

            /**
             * The label type for WikiBaseListEntity, field for field the same as LabelListBean. It
             * needs an enclosing WikiBaseListEntity, so building one by hand takes a
             * ZhiShiTwoBean, then a ListBean, then a WikiBaseListEntity, and then this.
             */
            public  class LabelListEntity {
                /**
                 * childList is a String, so these labels carry no nested label objects.
                 */
                private String childList;
                private int cssType;
                private String name;
                /**
                 * parentId and level are stored as given, with no check linking parentId to any
                 * other label's id.
                 */
                private int parentId;
                private int id;
                private String parentName;
                private String iconUrl;
                private int level;

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setChildList(String childList) {
                    this.childList = childList;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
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

                public String getParentName() {
                    return parentName;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getChildList() {
                    return childList;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public int getId() {
                    return id;
                }

                public int getParentId() {
                    return parentId;
                }

                /**
                 * Returned as stored, or 0 when never set.
                 */
                public int getCssType() {
                    return cssType;
                }
            }
        }
    }
}
