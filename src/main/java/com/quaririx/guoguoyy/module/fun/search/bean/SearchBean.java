package com.quaririx.guoguoyy.module.fun.search.bean;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchBean {
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One result. mainType tells its kind (see SeachMultiEntity); wikiBaseList holds the items
         * of an eat or do entry and labelList the labels of an article.
         */
        public static class ListBean {
            private int id;
            private int mainType;
            private String title;
            private String titleIconUrl;
            private String guidTitle;
            private List<WikiBaseListBean> wikiBaseList;
            private List<LabelListBean> labelList;

            public int getId() {
                return id;
            }

            public int getMainType() {
                return mainType;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleIconUrl() {
                return titleIconUrl;
            }

            public String getGuidTitle() {
                return guidTitle;
            }

            public List<WikiBaseListBean> getWikiBaseList() {
                return wikiBaseList;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            /**
             * One item of an eat or do entry. doFlag is the verdict code; mateDesc, when present,
             * is the month from which the item applies.
             */
            public static class WikiBaseListBean {
                private String titleKey;
                private int doFlag;
                private String mateDesc;

                public String getTitleKey() {
                    return titleKey;
                }

                public int getDoFlag() {
                    return doFlag;
                }

                public String getMateDesc() {
                    return mateDesc;
                }
            }

            /**
             * One label of an article.
             */
            public static class LabelListBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
