/*
 * Holds a two-level tree as nested static classes: the outer list holds groups, and each group's
 * childList holds the entries, each with an id and a name.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.bean;

import java.util.List;

/**
 * Label tree of the value book: groups (list) whose children are the tabs.
 */
public class ValueLabBean {
    /**
     * Null until set; the getter returns the stored list itself, so callers share it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ChildListBean> childList;

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        public static class ChildListBean {
            /**
             * A primitive int, so an entry whose id is never set reads as 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
