package rw.android.com.qz.model;

import java.util.List;

/**
 * The trace of a shipment, newest step first.
 */
public class LogisticsinforData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One step of a shipment trace: what happened (context) and when (time, ftime).
     */
    public static class DataBean {

        private String context;
        private String time;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
