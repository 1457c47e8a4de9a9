package rw.android.com.qz.model;

import java.util.List;

/**
 * One page of oil points records. use_type 1 is an income (from tells where from), 2 a
 * spending (to tells where to).
 */
public class integral_listData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String time;
        private String integral;
        private int use_type;
        private int from;
        private int to;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getIntegral() {
            return integral;
        }

        public int getUse_type() {
            return use_type;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }
    }
}
