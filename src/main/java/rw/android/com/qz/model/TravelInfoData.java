/*
 * Groups text and int values with two nested objects, TourSysInfoBean and UserBean, each reached
 * through plain getters and setters. Nothing is validated or copied. getUser and getTourSysInfo
 * return the very instance last set, and changes made through it are seen by every holder; both
 * return null until set. It does not implement Serializable, unlike TravelCardInfoData, so Java
 * serialization cannot write it.
 */
package rw.android.com.qz.model;

public class TravelInfoData {
    /**
     * Dates are held as raw text and never parsed, so their format is whatever the setter was
     * given.
     */
    private String expire_date;
    private String from_date;
    private TourSysInfoBean tourSysInfo;
    /**
     * profit is text rather than a number, so parse it before any arithmetic.
     */
    private String profit;
    private int card_level;
    private int have_acted;
    private UserBean user;

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getCard_level() {
        return card_level;
    }

    public void setCard_level(int card_level) {
        this.card_level = card_level;
    }

    public int getHave_acted() {
        return have_acted;
    }

    public void setHave_acted(int have_acted) {
        this.have_acted = have_acted;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public TourSysInfoBean getTourSysInfo() {
        return tourSysInfo;
    }

    public void setTourSysInfo(TourSysInfoBean tourSysInfo) {
        this.tourSysInfo = tourSysInfo;
    }

    public static class TourSysInfoBean {
        private String appid;
        private String appsec;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAppsec() {
            return appsec;
        }

        public void setAppsec(String appsec) {
            this.appsec = appsec;
        }
    }

    public static class UserBean {

        private String UserPic;
        private String NickName;

        public String getUserPic() {
            return UserPic;
        }

        /**
         * The parameter has the field's exact name, so this is required. Without it the parameter
         * would be assigned to itself.
         */
        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
