/*
 * Wraps a list of ReserveLogBean entries, and both classes implement Serializable, so Java
 * serialization can write the whole list if the list implementation itself is serializable. Each
 * entry holds text and int values behind plain accessors that do no checking. getReserveLog
 * returns the stored list reference and is null until set.
 */
package rw.android.com.qz.model;

import java.io.Serializable;
import java.util.List;

public class TravelReserveLogData implements Serializable {

    private List<ReserveLogBean> reserveLog;

    public List<ReserveLogBean> getReserveLog() {
        return reserveLog;
    }

    public void setReserveLog(List<ReserveLogBean> reserveLog) {
        this.reserveLog = reserveLog;
    }

    public static class ReserveLogBean implements Serializable {

        /**
         * faild_reson is text that stays null unless set, and nothing here ties it to
         * review_status.
         */
        private String faild_reson;
        /**
         * id and point_id are ints, so an entry never given them reports 0.
         */
        private int id;
        private int point_id;
        private String point_title;
        private String point_img;
        private String point_add;
        /**
         * point_lat and point_lng are kept as text, so using them as coordinates means parsing
         * them to numbers first and handling null or malformed values.
         */
        private String point_lat;
        private String point_lng;
        private String booking_time;
        /**
         * created_at is an int while booking_time is text, so the two cannot be compared without
         * conversion. As an int, created_at reads 0 when unset.
         */
        private int created_at;
        /**
         * review_status and ticket_type are int codes that default to 0, and this class does not
         * define what their values mean.
         */
        private int review_status;
        private int ticket_type;
        private String ticket_address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPoint_id() {
            return point_id;
        }

        public void setPoint_id(int point_id) {
            this.point_id = point_id;
        }

        public String getPoint_title() {
            return point_title;
        }

        public void setPoint_title(String point_title) {
            this.point_title = point_title;
        }

        public String getPoint_img() {
            return point_img;
        }

        public void setPoint_img(String point_img) {
            this.point_img = point_img;
        }

        public String getPoint_add() {
            return point_add;
        }

        public void setPoint_add(String point_add) {
            this.point_add = point_add;
        }

        public String getPoint_lat() {
            return point_lat;
        }

        public void setPoint_lat(String point_lat) {
            this.point_lat = point_lat;
        }

        public String getPoint_lng() {
            return point_lng;
        }

        public void setPoint_lng(String point_lng) {
            this.point_lng = point_lng;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getFaild_reson() {
            return faild_reson;
        }

        public void setFaild_reson(String faild_reson) {
            this.faild_reson = faild_reson;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(int ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getTicket_address() {
            return ticket_address;
        }

        public void setTicket_address(String ticket_address) {
            this.ticket_address = ticket_address;
        }
    }
}
