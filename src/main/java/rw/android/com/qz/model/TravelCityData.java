/*
 * Read-only holder of a city list, each entry pairing a string id with a catename, exposed through
 * getters only.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The cities that have scenic spots.
 */
public class TravelCityData {

    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        // Stays null unless something fills it, since nothing here sets it.
        return citys;
    }

    public static class CitysBean {

        private String id;
        private String catename;

        public String getId() {
            return id;
        }

        public String getCatename() {
            return catename;
        }
    }
}
