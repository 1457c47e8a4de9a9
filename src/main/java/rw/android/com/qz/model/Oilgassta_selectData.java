/*
 * Places matching a search text, each a display name with a numeric latitude and longitude.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * Places matching a search text.
 */
public class Oilgassta_selectData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private LocationBean location;

        public String getName() {
            return name;
        }

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {

            /**
             * Unlike the station coordinates, these are doubles and can be used directly as a
             * search centre.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
