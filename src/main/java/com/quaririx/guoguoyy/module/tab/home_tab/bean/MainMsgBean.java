/*
 * Models a nested data record as plain mutable holders with no logic of their own: the outer type
 * carries one MainWikiBean, two typed lists and one untyped value, and each nested static type
 * repeats the same private-field, getter and setter pattern one level further down. Values go in
 * through setters and come out through getters, which hand back the stored references themselves,
 * so a list fetched and then altered changes the bean that owns it. The nesting is a fixed tree:
 * MainWikiBean holds lists of AfterListBean, PreListBean, LabelListBeanXX and WikiBaseListBeanXX,
 * those hold further label and base-entry types, and the tree stops wherever a child field is
 * typed plain Object. No setter checks or converts anything, so unset references read as null,
 * unset ints read as 0, and no call order is required.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.bean;

import java.util.List;

//主界面的实体类
public class MainMsgBean {

    /**
     * Typed as Object, so it accepts any reference alike: a list, a map, a string or null. A
     * caller must test the runtime type with instanceof before casting, because a wrong cast fails
     * with ClassCastException at the caller's cast, not when the value is stored here.
     */
    private Object dayWikiList;
    /**
     * Root of the deepest branch of the tree. It stays null until setMainWiki runs, so a chain
     * such as getMainWiki().getTitle() throws NullPointerException unless the caller guards the
     * first step.
     */
    private MainWikiBean mainWiki;
    /**
     * The bean keeps whatever List instance it was given, so null, an empty list and a filled list
     * are each stored as they are. Code that iterates the result must tell null apart from empty,
     * since a for-each over null throws NullPointerException while an empty list simply yields no
     * elements.
     */
    private List<InspectListBean> inspectList;
    /**
     * Follows the same sharing rule as inspectList: neither the getter nor the setter makes a
     * copy, so the list instance is shared by every holder of the reference.
     */
    private List<ValuableListBean> valuableList;

    /**
     * Returns the stored reference unchanged, which may be null or an object of any type, so the
     * result needs a type check before use.
     */
    public Object getDayWikiList() {
        return dayWikiList;
    }

    public void setDayWikiList(Object dayWikiList) {
        this.dayWikiList = dayWikiList;
    }

    public MainWikiBean getMainWiki() {
        return mainWiki;
    }

    public void setMainWiki(MainWikiBean mainWiki) {
        this.mainWiki = mainWiki;
    }

    /**
     * Returns the field itself, not a copy. For example, if the stored list has 2 elements,
     * getInspectList().add(x) leaves this bean holding a list of 3, because nothing stands between
     * the caller and the field.
     */
    public List<InspectListBean> getInspectList() {
        return inspectList;
    }

    /**
     * Replaces the reference outright. Passing null clears the list, and a list passed in stays
     * shared with the caller, so edits the caller makes afterwards also show up through
     * getInspectList.
     */
    public void setInspectList(List<InspectListBean> inspectList) {
        this.inspectList = inspectList;
    }

    public List<ValuableListBean> getValuableList() {
        return valuableList;
    }

    /**
     * The list is stored without inspection. Its elements are typed ValuableListBean at compile
     * time, but a list filled through raw types could still hold other objects, which would then
     * surface as ClassCastException when an element is read.
     */
    public void setValuableList(List<ValuableListBean> valuableList) {
        this.valuableList = valuableList;
    }

    /**
     * One entry made of scalar fields plus five list fields. Its preList and afterList are typed
     * lists of PreListBean and AfterListBean, but those child types declare their own preList and
     * afterList as plain Object. The typed nesting is therefore one level deep: an AfterListBean
     * inside afterList exposes no further typed list of entries.
     */
    public static class MainWikiBean {

        /**
         * content, createTime, publicTime and title are the String scalars. createTime and
         * publicTime are kept as raw strings and never parsed, so any date comparison must parse
         * them first, and the bean gives no guarantee about their format.
         */
        private String content;
        private String createTime;
        /**
         * The Object fields from doFlag through guideList have no declared shape. Whatever value
         * was stored comes back unchanged and must be type-checked before it is cast.
         */
        private Object doFlag;
        private Object fromDesc;
        private Object fromUrl;
        private Object guidIconUrl;
        private Object guidTitle;
        private Object guideList;
        /**
         * id, mainType, stage and topFlag are primitive ints. An unset field reads 0, so a stored
         * 0 cannot be told apart from a value that was never set, and any int, including negative
         * values, is accepted.
         */
        private int id;
        private int mainType;
        private Object mateDesc;
        /**
         * mateStartDays and mateEndDays are stored independently, and no ordering between them is
         * checked. After setMateStartDays(10) and setMateEndDays(3), the getters return 10 and 3
         * as given, so a caller that treats the pair as a range must check start <= end itself.
         */
        private int mateEndDays;
        private int mateStartDays;
        /**
         * The three pp-prefixed fields are untyped. They appear in MainWikiBean, AfterListBean and
         * PreListBean, but not in any WikiBaseListBean variant, so code shared across entry types
         * cannot rely on them being present.
         */
        private Object ppHeadDesc;
        private Object ppHighProb;
        private Object ppProbable;
        private String publicTime;
        /**
         * readCount is Object, not a number type. Reading it as a count needs an instanceof Number
         * check before intValue(), or parsing if a String was stored.
         */
        private Object readCount;
        private int stage;
        private String title;
        private Object titleIconUrl;
        private Object titleKey;
        private int topFlag;
        private Object upDown;
        /**
         * The element type is AfterListBean, a class distinct from PreListBean even though most of
         * their fields match, so an entry of one kind cannot be placed in the other list without
         * copying its fields across.
         */
        private List<AfterListBean> afterList;
        /**
         * Labels attached directly to this entry use LabelListBeanXX, whose parentName is Object,
         * while the labels one level down in the base-entry types declare parentName as String.
         */
        private List<LabelListBeanXX> labelList;
        private List<PreListBean> preList;
        /**
         * The wildcard lets any List be stored. Elements read back only as Object, and nothing
         * except null can be added through this reference, so a caller must cast each element
         * after checking it.
         */
        private List<?> recommendList;
        /**
         * Base entries directly under this entry. Their element type is WikiBaseListBeanXX, whose
         * own wikiBaseList is plain Object, so the typed chain ends there.
         */
        private List<WikiBaseListBeanXX> wikiBaseList;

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
         * Returns doFlag exactly as stored, null if setDoFlag was never called. No conversion to a
         * boolean or an int happens here.
         */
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

        public Object getMateDesc() {
            return mateDesc;
        }

        public void setMateDesc(Object mateDesc) {
            this.mateDesc = mateDesc;
        }

        /**
         * Returns the stored int with no adjustment relative to mateStartDays.
         */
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

        public Object getPpHeadDesc() {
            return ppHeadDesc;
        }

        public void setPpHeadDesc(Object ppHeadDesc) {
            this.ppHeadDesc = ppHeadDesc;
        }

        public Object getPpHighProb() {
            return ppHighProb;
        }

        public void setPpHighProb(Object ppHighProb) {
            this.ppHighProb = ppHighProb;
        }

        public Object getPpProbable() {
            return ppProbable;
        }

        public void setPpProbable(Object ppProbable) {
            this.ppProbable = ppProbable;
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

        /**
         * Returns the stored AfterListBean list, or null if setAfterList was never called. The
         * instance is shared with whoever set it.
         */
        public List<AfterListBean> getAfterList() {
            return afterList;
        }

        public void setAfterList(List<AfterListBean> afterList) {
            this.afterList = afterList;
        }

        /**
         * Returns the label list as stored. Removing an element through this reference removes it
         * from the bean as well.
         */
        public List<LabelListBeanXX> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBeanXX> labelList) {
            this.labelList = labelList;
        }

        public List<PreListBean> getPreList() {
            return preList;
        }

        public void setPreList(List<PreListBean> preList) {
            this.preList = preList;
        }

        /**
         * The caller receives List<?>, so each element comes back as Object and must be narrowed
         * by an instanceof check before use.
         */
        public List<?> getRecommendList() {
            return recommendList;
        }

        /**
         * Any List instance is accepted, including one of a concrete element type such as
         * List<String>, because of the wildcard. The reference is stored without copying.
         */
        public void setRecommendList(List<?> recommendList) {
            this.recommendList = recommendList;
        }

        public List<WikiBaseListBeanXX> getWikiBaseList() {
            return wikiBaseList;
        }

        public void setWikiBaseList(List<WikiBaseListBeanXX> wikiBaseList) {
            this.wikiBaseList = wikiBaseList;
        }

        /**
         * Entry type for MainWikiBean.afterList. It shares most of its scalar fields with
         * MainWikiBean, but its own preList and afterList are plain Object, and its labels and
         * base entries use LabelListBean and WikiBaseListBean rather than the XX variants held by
         * the parent.
         */
        public static class AfterListBean {

            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private Object ppHeadDesc;
            private Object ppHighProb;
            private Object ppProbable;
            /**
             * Untyped here, unlike the typed preList on MainWikiBean. A nested entry's neighbours
             * are therefore not exposed as PreListBean objects and need a runtime type check if
             * they are read at all.
             */
            private Object preList;
            private String publicTime;
            private Object readCount;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * Labels for this entry are LabelListBean objects, whose parentName is Object. Code
             * written against LabelListBeanX, whose parentName is a String, does not compile
             * against this list.
             */
            private List<LabelListBean> labelList;
            /**
             * Same wildcard rule as the parent's recommendList: elements read as Object, and only
             * null can be added through the reference.
             */
            private List<?> recommendList;
            /**
             * Typed list of WikiBaseListBean, whose own wikiBaseList is Object, so the base-entry
             * chain under an after-entry has one typed level.
             */
            private List<WikiBaseListBean> wikiBaseList;

            /**
             * Field order inside a Java class does not limit access from methods, so this getter
             * reads afterList even though the field is declared further down.
             */
            public Object getAfterList() {
                return afterList;
            }

            public void setAfterList(Object afterList) {
                this.afterList = afterList;
            }

            /**
             * Declared after its accessors, but it is still an instance field that defaults to
             * null along with the others before any method of the object can run.
             */
            private Object afterList;

            /**
             * Returns the content string as stored. An empty string and null are both possible and
             * are distinct results.
             */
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

            public Object getPpHeadDesc() {
                return ppHeadDesc;
            }

            public void setPpHeadDesc(Object ppHeadDesc) {
                this.ppHeadDesc = ppHeadDesc;
            }

            public Object getPpHighProb() {
                return ppHighProb;
            }

            public void setPpHighProb(Object ppHighProb) {
                this.ppHighProb = ppHighProb;
            }

            public Object getPpProbable() {
                return ppProbable;
            }

            public void setPpProbable(Object ppProbable) {
                this.ppProbable = ppProbable;
            }

            /**
             * Returns the untyped preList value. If a List was stored, its elements are Objects
             * and must each be checked before casting.
             */
            public Object getPreList() {
                return preList;
            }

            public void setPreList(Object preList) {
                this.preList = preList;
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

            public void setWikiBaseList(List<WikiBaseListBean> wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Label node with an int id, an int level and an int parentId. childList is untyped,
             * so the label hierarchy cannot be walked through typed children here, and parentName
             * is Object in this variant.
             */
            public static class LabelListBean {

                private Object childList;
                /**
                 * cssType is a plain int that defaults to 0. Any value is accepted, so a caller
                 * selecting a style from it must handle values outside the range it expects.
                 */
                private int cssType;
                private Object iconUrl;
                private int id;
                /**
                 * level and parentId are ints that read 0 when unset, so a parentId of 0 looks the
                 * same whether 0 was stored or nothing was set.
                 */
                private int level;
                private String name;
                private int parentId;
                /**
                 * parentName is Object in this label type. A caller wanting text must check for
                 * String, or call toString() after a null check.
                 */
                private Object parentName;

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

                /**
                 * Returns the label name as stored. This is the only String field in this label
                 * type.
                 */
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

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }
            }

            /**
             * Base-entry type nested in AfterListBean. It has no pp-prefixed fields and no preList
             * or afterList, and its own recommendList and wikiBaseList are plain Object, which
             * ends the typed nesting at this depth.
             */
            public static class WikiBaseListBean {

                private String content;
                private String createTime;
                private Object doFlag;
                private Object fromDesc;
                private Object fromUrl;
                private Object guidIconUrl;
                private Object guidTitle;
                private Object guideList;
                private int id;
                private int mainType;
                private Object mateDesc;
                /**
                 * The start and end day counts are kept as given. Their relation to each other is
                 * not checked here or at any other level of the tree.
                 */
                private int mateEndDays;
                private int mateStartDays;
                private String publicTime;
                private Object readCount;
                private int stage;
                private String title;
                private Object titleIconUrl;
                private Object titleKey;
                private int topFlag;
                private Object upDown;
                /**
                 * Labels use LabelListBeanX, the variant whose parentName is a String.
                 */
                private List<LabelListBeanX> labelList;
                /**
                 * recommendList and wikiBaseList are Object here, unlike the typed lists in the
                 * parent types, so reading them needs a runtime type check.
                 */
                private Object recommendList;
                private Object wikiBaseList;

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

                public Object getRecommendList() {
                    return recommendList;
                }

                public void setRecommendList(Object recommendList) {
                    this.recommendList = recommendList;
                }

                /**
                 * Returns the untyped wikiBaseList value unchanged. A caller recursing into base
                 * entries has to check and cast at this level.
                 */
                public Object getWikiBaseList() {
                    return wikiBaseList;
                }

                public void setWikiBaseList(Object wikiBaseList) {
                    this.wikiBaseList = wikiBaseList;
                }

                /**
                 * Returns the typed label list as stored, without copying.
                 */
                public List<LabelListBeanX> getLabelList() {
                    return labelList;
                }

                public void setLabelList(List<LabelListBeanX> labelList) {
                    this.labelList = labelList;
                }

                /**
                 * Holds the same fields as LabelListBean except parentName, which is a String
                 * here, so its setter accepts only a String or null while the Object variants
                 * accept any reference.
                 */
                public static class LabelListBeanX {

                    private Object childList;
                    private int cssType;
                    private Object iconUrl;
                    private int id;
                    private int level;
                    private String name;
                    private int parentId;
                    /**
                     * Typed String, so getParentName needs no cast, but it can still be null when
                     * never set.
                     */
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

                    /**
                     * Stores the given String reference; null is accepted and clears the value.
                     */
                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }
                }
            }
        }

        /**
         * Entry type for MainWikiBean.preList, matching AfterListBean field for field but with its
         * own nested types LabelListBeanXXX and WikiBaseListBeanX. Because the classes are
         * distinct, an instance of one cannot be placed in the other's list without copying its
         * fields across.
         */
        public static class PreListBean {

            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private Object ppHeadDesc;
            private Object ppHighProb;
            private Object ppProbable;
            /**
             * Untyped, as in AfterListBean, so a pre-entry exposes no typed list of further
             * pre-entries.
             */
            private Object preList;
            private String publicTime;
            private Object readCount;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * Labels use LabelListBeanXXX, whose parentName is Object, matching LabelListBean but
             * as a separate class.
             */
            private List<LabelListBeanXXX> labelList;
            private List<?> recommendList;
            /**
             * Base entries use WikiBaseListBeanX, whose own wikiBaseList is Object.
             */
            private List<WikiBaseListBeanX> wikiBaseList;

            /**
             * Reads afterList before its declaration line, which Java allows for instance fields
             * accessed from methods.
             */
            public Object getAfterList() {
                return afterList;
            }

            public void setAfterList(Object afterList) {
                this.afterList = afterList;
            }

            /**
             * Declared after its accessors and initialised to null like the other reference
             * fields.
             */
            private Object afterList;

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

            public Object getPpHeadDesc() {
                return ppHeadDesc;
            }

            public void setPpHeadDesc(Object ppHeadDesc) {
                this.ppHeadDesc = ppHeadDesc;
            }

            public Object getPpHighProb() {
                return ppHighProb;
            }

            public void setPpHighProb(Object ppHighProb) {
                this.ppHighProb = ppHighProb;
            }

            public Object getPpProbable() {
                return ppProbable;
            }

            public void setPpProbable(Object ppProbable) {
                this.ppProbable = ppProbable;
            }

            /**
             * Returns the untyped preList value exactly as stored.
             */
            public Object getPreList() {
                return preList;
            }

            public void setPreList(Object preList) {
                this.preList = preList;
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

            public List<LabelListBeanXXX> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBeanXXX> labelList) {
                this.labelList = labelList;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public List<WikiBaseListBeanX> getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(List<WikiBaseListBeanX> wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Label type for PreListBean entries. Its fields match LabelListBean and
             * LabelListBeanXX, including an Object-typed parentName, but it is a separate class,
             * so instances do not convert between them.
             */
            public static class LabelListBeanXXX {

                private Object childList;
                private int cssType;
                private Object iconUrl;
                private int id;
                private int level;
                private String name;
                /**
                 * Reads 0 when unset, the same as a stored 0.
                 */
                private int parentId;
                private Object parentName;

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

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }
            }

            /**
             * Base-entry type under PreListBean. Like WikiBaseListBean, it has no pp-prefixed
             * fields, and its recommendList and wikiBaseList are Object, so nesting ends here.
             */
            public static class WikiBaseListBeanX {

                private String content;
                private String createTime;
                private Object doFlag;
                private Object fromDesc;
                private Object fromUrl;
                private Object guidIconUrl;
                private Object guidTitle;
                private Object guideList;
                private int id;
                private int mainType;
                private Object mateDesc;
                private int mateEndDays;
                private int mateStartDays;
                private String publicTime;
                private Object readCount;
                private int stage;
                private String title;
                private Object titleIconUrl;
                private Object titleKey;
                private int topFlag;
                private Object upDown;
                /**
                 * Labels use LabelListBeanXXXX, which types parentName as String.
                 */
                private List<LabelListBeanXXXX> labelList;
                /**
                 * Untyped values; a caller must check their runtime type before treating them as
                 * lists.
                 */
                private Object recommendList;
                private Object wikiBaseList;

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

                public Object getRecommendList() {
                    return recommendList;
                }

                public void setRecommendList(Object recommendList) {
                    this.recommendList = recommendList;
                }

                /**
                 * Returns the Object as stored, so there is no typed descent below this level.
                 */
                public Object getWikiBaseList() {
                    return wikiBaseList;
                }

                public void setWikiBaseList(Object wikiBaseList) {
                    this.wikiBaseList = wikiBaseList;
                }

                /**
                 * Returns the typed label list without copying it.
                 */
                public List<LabelListBeanXXXX> getLabelList() {
                    return labelList;
                }

                public void setLabelList(List<LabelListBeanXXXX> labelList) {
                    this.labelList = labelList;
                }

                /**
                 * Label type for WikiBaseListBeanX. parentName is a String here, as in
                 * LabelListBeanX and LabelListBeanXXXXX.
                 */
                public static class LabelListBeanXXXX {

                    private Object childList;
                    private int cssType;
                    private Object iconUrl;
                    private int id;
                    private int level;
                    private String name;
                    private int parentId;
                    /**
                     * String-typed, so no cast is needed, but the value is null when never set.
                     */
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

        /**
         * Label type attached directly to MainWikiBean. Its parentName is Object, so a caller
         * needing text must check the type first.
         */
        public static class LabelListBeanXX {

            private Object childList;
            private int cssType;
            private Object iconUrl;
            private int id;
            private int level;
            private String name;
            private int parentId;
            /**
             * Any reference is accepted here, so getParentName may return a non-String object.
             */
            private Object parentName;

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

            public Object getParentName() {
                return parentName;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }
        }

        /**
         * Base-entry type attached directly to MainWikiBean. It has no pp-prefixed fields, its
         * labels use LabelListBeanXXXXX, and its wikiBaseList is plain Object, so the typed chain
         * ends here.
         */
        public static class WikiBaseListBeanXX {

            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private String publicTime;
            private Object readCount;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * Labels use LabelListBeanXXXXX, whose parentName is a String.
             */
            private List<LabelListBeanXXXXX> labelList;
            private Object recommendList;
            /**
             * Untyped, like the other base-entry variants' wikiBaseList, so any nested entries
             * need runtime checks.
             */
            private Object wikiBaseList;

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

            /**
             * Returns an Object, not a List, so a caller has to check instanceof List before
             * iterating.
             */
            public Object getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(Object wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Returns the stored label list, shared with the bean.
             */
            public List<LabelListBeanXXXXX> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBeanXXXXX> labelList) {
                this.labelList = labelList;
            }

            /**
             * Label type for WikiBaseListBeanXX, with a String-typed parentName and the same int
             * id, level and parentId fields as the other label variants.
             */
            public static class LabelListBeanXXXXX {

                private Object childList;
                private int cssType;
                private Object iconUrl;
                private int id;
                private int level;
                private String name;
                private int parentId;
                /**
                 * String-typed; null when unset.
                 */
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

    /**
     * Flat record with no nested types. gender is untyped, id, orderDays and type are ints that
     * default to 0, and inspectIndex is a String, so any numeric use of it needs parsing with
     * Integer.parseInt and handling of NumberFormatException.
     */
    public static class InspectListBean {

        /**
         * gender is Object, so comparing it needs equals on a value of the matching runtime type.
         * For example, an Integer 1 is not equal to the String "1".
         */
        private Object gender;
        private int id;
        private String inspectIndex;
        /**
         * orderDays is stored as given, with no range check. A negative value or 0 is kept and
         * returned unchanged, and 0 is also what an unset field reads.
         */
        private int orderDays;
        private String tip;
        private String title;
        /**
         * type reads 0 when unset, so a branch on type == 0 also catches records where the field
         * was never set.
         */
        private int type;

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInspectIndex() {
            return inspectIndex;
        }

        public void setInspectIndex(String inspectIndex) {
            this.inspectIndex = inspectIndex;
        }

        public int getOrderDays() {
            return orderDays;
        }

        public void setOrderDays(int orderDays) {
            this.orderDays = orderDays;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Flat record. bannerUrl and iconUrl are Strings kept verbatim; childList, inspectType,
     * mainFlag and stageFlag are untyped; and showFlag, stage and valuableType are ints that read
     * 0 when unset.
     */
    public static class ValuableListBean {

        /**
         * bannerUrl and iconUrl are not checked, so an empty string or null passes through to any
         * code that loads them.
         */
        private String bannerUrl;
        /**
         * Untyped, unlike the typed child lists elsewhere in the tree, so reading its elements
         * needs a runtime check.
         */
        private Object childList;
        private String iconUrl;
        private int id;
        private Object inspectType;
        private Object mainFlag;
        /**
         * Any int is accepted. A test such as showFlag == 1 is false for an unset field, because
         * it reads 0.
         */
        private int showFlag;
        private int stage;
        private Object stageFlag;
        /**
         * valuableType is a plain int with no fixed set of values enforced here, so a caller
         * switching on it should keep a default branch for unexpected numbers.
         */
        private int valuableType;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public Object getChildList() {
            return childList;
        }

        public void setChildList(Object childList) {
            this.childList = childList;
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

        public Object getInspectType() {
            return inspectType;
        }

        public void setInspectType(Object inspectType) {
            this.inspectType = inspectType;
        }

        public Object getMainFlag() {
            return mainFlag;
        }

        public void setMainFlag(Object mainFlag) {
            this.mainFlag = mainFlag;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public Object getStageFlag() {
            return stageFlag;
        }

        public void setStageFlag(Object stageFlag) {
            this.stageFlag = stageFlag;
        }

        /**
         * Returns the stored int, 0 if setValuableType was never called.
         */
        public int getValuableType() {
            return valuableType;
        }

        public void setValuableType(int valuableType) {
            this.valuableType = valuableType;
        }
    }
}
