/*
 * Holds a list of areas, each with a name and a latitude and longitude. The coordinates are kept
 * as strings, so map or distance code must parse them first. Only getters exist, so the values are
 * filled from outside this class.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The cities that have gas stations.
 */
public class Oiloil_cityData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String areaName;
        private String latitude;
        private String longitude;

        public String getAreaName() {
            return areaName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
