/*
 * Read-only list of nearby stations. Each entry carries its id, name, logo, province, city and
 * county, street address, coordinates, distance, two prices and youhui. Every field is a string.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * Gas stations near a place.
 */
public class Oilgassta_listData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gasId;
        private String gasName;
        private String gasLogoBig;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String gasAddress;
        /**
         * The coordinates are strings and must be parsed into numbers before any map or navigation
         * use, for example by startNavigate, which takes strings.
         */
        private String gasAddressLatitude;
        private String gasAddressLongitude;
        /**
         * Distance is display text, so sorting by it would require parsing.
         */
        private String distance;
        private String priceYfq;
        private String priceOfficial;
        private String youhui;

        /**
         * gasId is the key for asking for a single station's detail.
         */
        public String getGasId() {
            return gasId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getGasLogoBig() {
            return gasLogoBig;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public String getGasAddressLatitude() {
            return gasAddressLatitude;
        }

        public String getGasAddressLongitude() {
            return gasAddressLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public String getPriceOfficial() {
            return priceOfficial;
        }

        public String getYouhui() {
            return youhui;
        }
    }
}
