package com.quaririx.guoguoyy.module.fun.search.bean;

import java.util.List;

/**
 * Content of the search page before a search: the hot keywords and the recommended articles.
 */
public class HotBean {
    /**
     * All keywords in one string, separated by ";".
     */
    private String hotKey;
    private List<WikiBaseVosBean> wikiBaseVos;

    public String getHotKey() {
        return hotKey;
    }

    public List<WikiBaseVosBean> getWikiBaseVos() {
        return wikiBaseVos;
    }

    /**
     * One recommended article. titleIconUrl is a file name that the caller appends to the picture
     * path.
     */
    public static class WikiBaseVosBean {
        private int id;
        private String title;
        private String titleIconUrl;
        private List<LabelListBean> labelList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleIconUrl() {
            return titleIconUrl;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        /**
         * One label of the article.
         */
        public static class LabelListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
