/*
 * Holds a two-level structure of label objects plus one integer and one URL string, as mutable
 * beans with a getter and setter per field. The outer object owns a list of LabelListEntity
 * objects, and each of those owns a list of ChildListEntity objects with the same scalar fields.
 * That innermost list is typed only as List<?>, so the typed nesting stops at two levels. Nothing
 * here fills, computes or checks values; callers may set fields in any order, and each getter
 * returns what its setter last stored.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.bean;

import java.util.List;

public class EatHomeBean {

    /**
     * Int fields start at 0 and String fields at null, so an unset labelId cannot be told apart
     * from one explicitly set to 0.
     */
    private int labelId;
    private String bannerUrl;

    /**
     * Stays null until setLabelList is called. The setter keeps the caller's list reference and
     * getLabelList returns that same object, so changes made through either side are seen by the
     * other.
     */
    private List<LabelListEntity> labelList;

    public void setLabelList(List<LabelListEntity> labelList) {
        this.labelList = labelList;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<LabelListEntity> getLabelList() {
        return labelList;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * A non-static inner class, so every instance is bound to an EatHomeBean. Code outside the
     * class must create one as home.new LabelListEntity(), not new LabelListEntity(), and each
     * instance keeps a hidden reference to that home object.
     */
    public class LabelListEntity {
        private int level;
        private int readFlag;
        private int topFlag;
        private int parentId;
        private String parentName;
        private String createTime;
        private String name;
        private int orderFlag;
        private int id;
        private String iconUrl;
        private int cssType;
        private int status;
        /**
         * Holds ChildListEntity objects, not LabelListEntity, so a label's children are a
         * different type from the label itself. The field is null until setChildList is called.
         */
        private List<ChildListEntity> childList;

        public void setLevel(int level) {
            this.level = level;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public void setChildList(List<ChildListEntity> childList) {
            this.childList = childList;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCssType(int cssType) {
            this.cssType = cssType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public int getTopFlag() {
            return topFlag;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers iterating it must
         * check for null first.
         */
        public List<ChildListEntity> getChildList() {
            return childList;
        }

        public int getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public int getCssType() {
            return cssType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Also non-static, so it needs an existing label: label.new ChildListEntity(). Each
         * instance then references that label and, through it, the EatHomeBean. It repeats the
         * parent's scalar fields but is a separate type, so a ChildListEntity cannot be added to a
         * List<LabelListEntity>.
         */
        public class ChildListEntity {
            private int level;
            private int readFlag;
            private int topFlag;
            private int parentId;
            private String parentName;
            private String createTime;
            private String name;
            private int orderFlag;
            private int id;
            private String iconUrl;
            private int cssType;
            private int status;
            /**
             * Typed List<?>, so elements can only be read as Object and nothing but null can be
             * added through this reference. Code that reads deeper levels must cast each element.
             */
            private List<?> childList;

            public void setLevel(int level) {
                this.level = level;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderFlag(int orderFlag) {
                this.orderFlag = orderFlag;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCssType(int cssType) {
                this.cssType = cssType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getLevel() {
                return level;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public int getTopFlag() {
                return topFlag;
            }

            /**
             * Returns the list as stored, with no copy or element conversion.
             */
            public List<?> getChildList() {
                return childList;
            }

            public int getParentId() {
                return parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getName() {
                return name;
            }

            public int getOrderFlag() {
                return orderFlag;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public int getCssType() {
                return cssType;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
