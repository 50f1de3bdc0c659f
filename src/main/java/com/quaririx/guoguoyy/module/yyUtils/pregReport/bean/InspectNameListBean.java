package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Catalogue for report uploads: the check-ups (inspectList) with the picture kinds each asks for,
 * and the common picture kinds (baseList, extraList). It travels between the upload screens in
 * Bundles and Intents, so it and every nested class are Serializable.
 */
public class InspectNameListBean implements Serializable {
    private List<InspectListEntity> inspectList;
    private List<BaseListEntity> baseList;
    private List<ExtraListEntity> extraList;

    public List<InspectListEntity> getInspectList() {
        return inspectList;
    }

    public void setInspectList(List<InspectListEntity> inspectList) {
        this.inspectList = inspectList;
    }

    public List<BaseListEntity> getBaseList() {
        return baseList;
    }

    public void setBaseList(List<BaseListEntity> baseList) {
        this.baseList = baseList;
    }

    public List<ExtraListEntity> getExtraList() {
        return extraList;
    }

    public void setExtraList(List<ExtraListEntity> extraList) {
        this.extraList = extraList;
    }

    /**
     * One check-up of the schedule. inspectIndex is its number in the schedule, as text.
     */
    public static class InspectListEntity implements Serializable {
        private int id;
        private String title;
        private String inspectIndex;
        private List<BaseCommonListEntity> baseCommonList;
        private List<ExtraCommonListEntity> extraCommonList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInspectIndex() {
            return inspectIndex;
        }

        public void setInspectIndex(String inspectIndex) {
            this.inspectIndex = inspectIndex;
        }

        public List<BaseCommonListEntity> getBaseCommonList() {
            return baseCommonList;
        }

        public void setBaseCommonList(List<BaseCommonListEntity> baseCommonList) {
            this.baseCommonList = baseCommonList;
        }

        public List<ExtraCommonListEntity> getExtraCommonList() {
            return extraCommonList;
        }

        public void setExtraCommonList(List<ExtraCommonListEntity> extraCommonList) {
            this.extraCommonList = extraCommonList;
        }

        public static class BaseCommonListEntity implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class ExtraCommonListEntity implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * A common picture kind: key is its code, value its display name.
     */
    public static class BaseListEntity implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * An extra picture kind: key is its code, value its display name.
     */
    public static class ExtraListEntity implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
