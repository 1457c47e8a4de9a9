package rw.android.com.qz.model;

import java.util.List;

/**
 * The welfare activities of the month; activity_name "Red" is the red packet rain.
 */
public class RedBagActivitysData {

    private String month;
    private String title;
    private List<DataBean> data;

    public String getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String activity_name;
        /** 1 = running. */
        private int status;

        public String getActivity_name() {
            return activity_name;
        }

        public int getStatus() {
            return status;
        }
    }
}
