/*
 * Nests sub-categories two levels deep. Each DataBean is a named group, and its children are
 * ChildrenBean entries with an int id, a name and an icon string.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The sub-categories of a category, in groups.
 */
public class ShopCategoryListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Null for a group that was never given children, so check for null before iterating.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int id;
            private String name;
            private String icon;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
