/*
 * Models a region tree: data is the list of top-level nodes, and each node has a name, a numeric
 * longcode and a list of ChildrenBean children. ChildrenBean's own children list holds
 * ChildrenBean again, so the tree can nest as deep as the data goes, and a leaf is a node whose
 * list is null or empty.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import java.util.List;

public class ProvidedCityBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ChildrenBean> children;
        private long longcode;
        private String name;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public long getLongcode() {
            return longcode;
        }

        public String getName() {
            return name;
        }

        public static class ChildrenBean {
            /**
             * Self-typed list, so walking the tree means recursing through getChildren until it
             * returns null or an empty list.
             */
            private List<ChildrenBean> children;
            private long longcode;
            private String name;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public long getLongcode() {
                return longcode;
            }

            public String getName() {
                return name;
            }
        }
    }
}
