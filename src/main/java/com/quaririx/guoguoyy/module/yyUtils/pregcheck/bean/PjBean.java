/*
 * Holds one record as plain mutable state: a top-level item with scalar fields, two typed lists of
 * nested items and two untyped lists, all reached through paired get and set methods with no
 * checks or derived values. The nested LabelListBean and WikiBaseListBean types are the elements
 * of the typed lists. WikiBaseListBean in turn holds its own LabelListBeanX list, giving three
 * levels of nesting. Nothing is computed or shared between instances: each getter returns what its
 * setter last stored, or the Java default (0 for int, null for references) if that setter was
 * never called. Fields may be set in any order.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a fresh instance has every int field at 0 and
 * every reference field, the lists included, at null until a setter runs.
 */
public class PjBean {

    /**
     * The fields typed Object here (doFlag, fromDesc, fromUrl, mateDesc, titleIconUrl, titleKey,
     * upDown) accept any value, so a reader must test and cast before use, and a wrong cast fails
     * with ClassCastException in the reader, not in this class.
     */
    private Object doFlag;
    private Object fromDesc;
    private Object fromUrl;
    private String guidIconUrl;
    private String guidTitle;
    /**
     * id, mainType, stage and topFlag are primitives, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int id;
    private int mainType;
    private Object mateDesc;
    /**
     * mateStartDays and mateEndDays take any int, with no check that either is non-negative or
     * that start is not after end. WikiBaseListBean keeps same-named fields as Object, so values
     * do not move between the two types without conversion.
     */
    private int mateEndDays;
    private int mateStartDays;
    /**
     * publicTime is kept as an unparsed String with no format check, so any parsing, and any
     * failure of it, happens in the code that reads it.
     */
    private String publicTime;
    /**
     * readCount is a String here but an Object in WikiBaseListBean, so code that sums or compares
     * counts must parse it first, and non-numeric text fails at that parse, for example in
     * Integer.parseInt.
     */
    private String readCount;
    private int stage;
    private String title;
    private Object titleIconUrl;
    private Object titleKey;
    private int topFlag;
    private Object upDown;
    /**
     * guideList and recommendList are List<?>, so elements can be read only as Object, and nothing
     * but null can be added through these references.
     */
    private List<?> guideList;
    /**
     * labelList and wikiBaseList hold the typed nested items. Both start as null, so check for
     * null before iterating.
     */
    private List<LabelListBean> labelList;
    private List<?> recommendList;
    private List<WikiBaseListBean> wikiBaseList;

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

    public String getGuidIconUrl() {
        return guidIconUrl;
    }

    public void setGuidIconUrl(String guidIconUrl) {
        this.guidIconUrl = guidIconUrl;
    }

    public String getGuidTitle() {
        return guidTitle;
    }

    public void setGuidTitle(String guidTitle) {
        this.guidTitle = guidTitle;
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

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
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

    public List<?> getGuideList() {
        return guideList;
    }

    public void setGuideList(List<?> guideList) {
        this.guideList = guideList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this bean.
     */
    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<?> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<?> recommendList) {
        this.recommendList = recommendList;
    }

    public List<WikiBaseListBean> getWikiBaseList() {
        return wikiBaseList;
    }

    /**
     * Replaces the whole list reference without validation. Passing null makes later
     * getWikiBaseList calls return null.
     */
    public void setWikiBaseList(List<WikiBaseListBean> wikiBaseList) {
        this.wikiBaseList = wikiBaseList;
    }

    /**
     * Element type of labelList. Its fields match LabelListBeanX field for field, but the two are
     * separate classes and neither can be assigned to the other. Being static, it can be built
     * without an enclosing PjBean.
     */
    public static class LabelListBean {

        /**
         * childList is typed Object, so whatever it holds must be checked and cast by the reader.
         */
        private Object childList;
        private int cssType;
        private String iconUrl;
        private int id;
        private int level;
        private String name;
        /**
         * parentId and parentName are stored independently, so nothing keeps them consistent with
         * each other or with the id of any other label.
         */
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

    /**
     * Element type of wikiBaseList. It repeats most PjBean fields, but several have different
     * types: doFlag is int, mateDesc is Integer, guidIconUrl and guidTitle are Object, and
     * titleIconUrl is String. Because of this, a PjBean cannot be copied into one field by field
     * without conversion.
     */
    public static class WikiBaseListBean {

        /**
         * content and createTime appear only in this nested type, not in PjBean.
         */
        private String content;
        private String createTime;
        private int doFlag;
        private Object fromDesc;
        private Object fromUrl;
        private Object guidIconUrl;
        private Object guidTitle;
        /**
         * guideList, recommendList and wikiBaseList are plain Object here rather than lists, so a
         * reader must check the runtime type before iterating.
         */
        private Object guideList;
        private int id;
        private int mainType;
        /**
         * mateDesc is a boxed Integer and may be null. Assigning getMateDesc() to an int unboxes
         * it and throws NullPointerException when it is null.
         */
        private Integer mateDesc;
        private Object mateEndDays;
        private Object mateStartDays;
        private String publicTime;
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
         * The only typed list in this nested type. Its elements are LabelListBeanX.
         */
        private List<LabelListBeanX> labelList;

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

        /**
         * Returns a primitive int here, while PjBean.getDoFlag returns Object, so the two results
         * are handled differently by callers.
         */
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

        public Object getMateEndDays() {
            return mateEndDays;
        }

        public void setMateEndDays(Object mateEndDays) {
            this.mateEndDays = mateEndDays;
        }

        public Object getMateStartDays() {
            return mateStartDays;
        }

        public void setMateStartDays(Object mateStartDays) {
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

        public List<LabelListBeanX> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBeanX> labelList) {
            this.labelList = labelList;
        }

        /**
         * Nested one level deeper, inside WikiBaseListBean, so outside code names it
         * WikiBaseListBean.LabelListBeanX. It has the same fields and behaviour as LabelListBean.
         */
        public static class LabelListBeanX {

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

            /**
             * Like every setter in this file, it overwrites unconditionally and accepts null, with
             * no validation or normalisation of the argument.
             */
            public void setParentName(String parentName) {
                this.parentName = parentName;
            }
        }
    }
}
