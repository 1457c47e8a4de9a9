/*
 * List of the user's cards. Every DataBean has both the travel card fields and the oil card
 * fields. The type value decides which of those pairs applies.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * My cards. type "tourCard" carries the travel card fields, "oilCard" the oil card ones.
 */
public class MineCardsData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        /**
         * isActived is an int flag, while every card number and password is held as text.
         */
        private int isActived;
        private String travelCardNumber;
        private String travelCardPwd;
        private String oilCard_Number;
        private String oilCard_Password;

        public String getType() {
            return type;
        }

        public int getIsActived() {
            return isActived;
        }

        public String getTravelCardNumber() {
            return travelCardNumber;
        }

        public String getTravelCardPwd() {
            return travelCardPwd;
        }

        public String getOilCard_Number() {
            return oilCard_Number;
        }

        public String getOilCard_Password() {
            return oilCard_Password;
        }
    }
}
