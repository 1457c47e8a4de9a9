/*
 * Wraps a single UserInfoBean whose text and int fields are set and read through plain accessors
 * with no checks. Both classes implement Serializable, which Java serialization needs for the
 * nested object reachable through userInfo. Neither declares a serialVersionUID, so Java derives
 * one from the class shape, and changing the fields changes it.
 */
package rw.android.com.qz.model;

import java.io.Serializable;

public class TravelCardInfoData implements Serializable {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean implements Serializable {

        private String UserCode;
        private String ActiveUserIdCard;
        private String ActiveUserName;
        /**
         * Kept as an int, so an unset status reads as 0 rather than null.
         */
        private int active_status;
        private int card_type;

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String userCode) {
            UserCode = userCode;
        }

        public String getActiveUserIdCard() {
            return ActiveUserIdCard;
        }

        public void setActiveUserIdCard(String activeUserIdCard) {
            ActiveUserIdCard = activeUserIdCard;
        }

        public String getActiveUserName() {
            return ActiveUserName;
        }

        public void setActiveUserName(String activeUserName) {
            ActiveUserName = activeUserName;
        }

        public int getActive_status() {
            return active_status;
        }

        public void setActive_status(int active_status) {
            this.active_status = active_status;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }
    }
}
