package com.quaririx.guoguoyy.module.yyUtils.zhishi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the knowledge label tree: a tab name with its sections (ChildListBeanX), each
 * holding its labels (ChildListBean).
 */
public class ZhiShiLableBean {
    private String name;
    private List<ChildListBeanX> childList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildListBeanX> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBeanX> childList) {
        this.childList = childList;
    }

    public static class ChildListBeanX {
        private String name;
        private List<ChildListBean> childList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * One label. A list of these is handed to ZhiShiTwoActvity as a Serializable extra, so the
         * class is Serializable.
         */
        public static class ChildListBean implements Serializable {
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
