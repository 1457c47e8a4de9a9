/*
 * Wraps a list of DataBean entries, each a set of text values plus one int, read and written
 * through plain accessors. getData returns the stored list itself, not a copy, so adding or
 * removing items through it changes this object. The list is null until setData is called, so
 * callers must check before iterating.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TravelMyCardsData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String HandselUserPhone;
        private String HandselTime;
        private String ActivedTime;
        private String TravelCardNumber;
        private String TravelCardPwd;
        /**
         * An int, so an unset value reads as 0; this class gives no meaning to particular values.
         */
        private int IsActived;

        private String TravelCardStatus;

        public String getTravelCardStatus() {
            return TravelCardStatus;
        }

        public void setTravelCardStatus(String travelCardStatus) {
            TravelCardStatus = travelCardStatus;
        }

        public String getHandselUserPhone() {
            return HandselUserPhone;
        }

        /**
         * The parameter carries the field's exact name, so this is needed to reach the field.
         */
        public void setHandselUserPhone(String HandselUserPhone) {
            this.HandselUserPhone = HandselUserPhone;
        }

        public String getHandselTime() {
            return HandselTime;
        }

        public void setHandselTime(String HandselTime) {
            this.HandselTime = HandselTime;
        }

        public String getActivedTime() {
            return ActivedTime;
        }

        public void setActivedTime(String ActivedTime) {
            this.ActivedTime = ActivedTime;
        }

        public String getTravelCardNumber() {
            return TravelCardNumber;
        }

        public void setTravelCardNumber(String TravelCardNumber) {
            this.TravelCardNumber = TravelCardNumber;
        }

        public String getTravelCardPwd() {
            return TravelCardPwd;
        }

        public void setTravelCardPwd(String TravelCardPwd) {
            this.TravelCardPwd = TravelCardPwd;
        }

        public int getIsActived() {
            return IsActived;
        }

        public void setIsActived(int IsActived) {
            this.IsActived = IsActived;
        }
    }
}
