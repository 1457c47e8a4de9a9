/*
 * Holds two task lists side by side: list_every with ListEveryBean rows and list_end with
 * ListEndBean rows. Both row types carry an int id, a name, a text and an icon. They differ in
 * their count field (nums versus num), and ListEndBean adds numicon. Code reading a row must use
 * the getters of that row's own type.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The tasks that earn red packet rain chances: daily ones and activity ones.
 */
public class RedEnveloperaintaskData {

    private List<ListEveryBean> list_every;
    private List<ListEndBean> list_end;

    public List<ListEveryBean> getList_every() {
        return list_every;
    }

    public List<ListEndBean> getList_end() {
        return list_end;
    }

    public static class ListEveryBean {

        private int id;
        private String taskname;
        private String taskcon;
        private String icon;
        /**
         * The count is kept as a string, unlike the int id, so it needs parsing before any
         * comparison or arithmetic.
         */
        private String nums;

        public int getId() {
            return id;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getTaskcon() {
            return taskcon;
        }

        public String getIcon() {
            return icon;
        }

        public String getNums() {
            return nums;
        }
    }

    public static class ListEndBean {

        private int id;
        private String taskname;
        private String taskcon;
        private String icon;
        private String num;
        /**
         * This second icon string exists only in ListEndBean; ListEveryBean has no counterpart.
         */
        private String numicon;

        public int getId() {
            return id;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getTaskcon() {
            return taskcon;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getNumicon() {
            return numicon;
        }
    }
}
