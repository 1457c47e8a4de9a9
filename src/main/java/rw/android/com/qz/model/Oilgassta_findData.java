/*
 * Two-level list for the filter: each named oil type holds its grades, each with a display name
 * and a numeric oilNo.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The oil types (petrol, diesel, gas) with their grades, for the station filter.
 */
public class Oilgassta_findData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String oilName;
            /**
             * Selection compares by this number rather than by the name.
             */
            private int oilNo;

            public String getOilName() {
                return oilName;
            }

            public int getOilNo() {
                return oilNo;
            }
        }
    }
}
