/*
 * Shape of a wiki-feed response: the outer bean carries two loosely typed values and a list of
 * entries, while the nested DayWikiListBean and its LabelListBean describe one entry and its
 * labels. Every member is a plain field with a getter/setter pair, with no logic, validation or
 * defensive copying, so lists are stored and returned as the same references. Many fields are
 * typed Object, so whatever value is assigned is kept as is and readers must check its runtime
 * type before use.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.bean;

import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;

import java.util.List;

/**
 * Top-level holder for a list of HomeMsgBean.DayWikiListBean entries, the items TodayWikiAdpter
 * shows. mainWiki and valuableList are typed as Object, so they accept any value and callers must
 * check the type before casting.
 */
public class TodayMsgListBean {

    private Object mainWiki;
    private Object valuableList;
    /**
     * The element type is HomeMsgBean.DayWikiListBean from another package, not the nested
     * DayWikiListBean declared below; the two are separate classes, so instances of the nested one
     * cannot be placed in this list.
     */
    private List<HomeMsgBean.DayWikiListBean> dayWikiList;

    public Object getMainWiki() {
        return mainWiki;
    }

    public void setMainWiki(Object mainWiki) {
        this.mainWiki = mainWiki;
    }

    public Object getValuableList() {
        return valuableList;
    }

    public void setValuableList(Object valuableList) {
        this.valuableList = valuableList;
    }

    /**
     * Returns the stored list itself, null until set; changes made through it are visible to every
     * holder of the same reference.
     */
    public List<HomeMsgBean.DayWikiListBean> getDayWikiList() {
        return dayWikiList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setDayWikiList(List<HomeMsgBean.DayWikiListBean> dayWikiList) {
        this.dayWikiList = dayWikiList;
    }

    /**
     * One feed entry built from text, int counters and flags, Object-typed slots and a labels
     * list; being static, it can be created without an outer TodayMsgListBean instance.
     */
    public static class DayWikiListBean {

        private String content;
        private String createTime;
        private Object doFlag;
        private Object fromDesc;
        private Object fromUrl;
        private Object guidIconUrl;
        private String guidTitle;
        private Object guideList;
        /**
         * Int fields default to 0 and String or Object fields to null, so an entry with nothing
         * set has id 0 and a null labelList, not an empty list.
         */
        private int id;
        private int mainType;
        private Object mateDesc;
        /**
         * mateStartDays and mateEndDays are independent ints; nothing here checks that start is
         * not greater than end, so any ordering an entry arrives with is kept.
         */
        private int mateEndDays;
        private int mateStartDays;
        private String publicTime;
        /**
         * readCount is Object, not int, so it can hold null where an int field would read as 0; a
         * caller that needs a number must check for null and the actual type first.
         */
        private Object readCount;
        private Object recommendList;
        private int stage;
        private String title;
        private String titleIconUrl;
        private Object titleKey;
        private int topFlag;
        private Object upDown;
        private Object wikiBaseList;
        /**
         * Null until set; code iterating the labels must handle null as well as an empty list.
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

        public Object getDoFlag() {
            return doFlag;
        }

        public void setDoFlag(Object doFlag) {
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

        public String getGuidTitle() {
            return guidTitle;
        }

        public void setGuidTitle(String guidTitle) {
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

        public Object getMateDesc() {
            return mateDesc;
        }

        public void setMateDesc(Object mateDesc) {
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

        public String getTitleIconUrl() {
            return titleIconUrl;
        }

        public void setTitleIconUrl(String titleIconUrl) {
            this.titleIconUrl = titleIconUrl;
        }

        public Object getTitleKey() {
            return titleKey;
        }

        public void setTitleKey(Object titleKey) {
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
         * Returns the same list object passed to setLabelList, so appending to it changes this
         * entry.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * One label on an entry; parentId and parentName are stored separately and nothing keeps
         * them consistent, and childList is Object, so any nested children arrive untyped.
         */
        public static class LabelListBean {
            private Object childList;
            private int cssType;
            private Object iconUrl;
            /**
             * id, level, parentId and cssType are plain ints defaulting to 0, so a label with no
             * parent set reads parentId 0 rather than null.
             */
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

            public Object getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(Object iconUrl) {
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
