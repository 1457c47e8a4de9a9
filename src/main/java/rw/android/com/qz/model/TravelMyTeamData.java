/*
 * Combines three parts, reached only through plain getters and setters: a UserBean with its own
 * nested TourInfoBean, a TotalBean of two counts, and a list of ListBean entries. Reading a value
 * such as getUser().getTourInfo().getCard_level() passes through two references that are null
 * until set, so each step needs a null check. Every getter returns the stored object or list
 * itself, so changes made through it affect this instance. No value is checked, copied or computed
 * here.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TravelMyTeamData {

    private UserBean user;
    private TotalBean total;
    /**
     * Stays null until setList is called, and a null list and an empty list are distinct states
     * that callers must handle.
     */
    private List<ListBean> list;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class UserBean {

        private String UserPic;
        private String NickName;
        /**
         * Sits one level deeper than the other beans, so reading its counts requires both user and
         * tourInfo to be non-null.
         */
        private TourInfoBean tourInfo;

        public String getUserPic() {
            return UserPic;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public TourInfoBean getTourInfo() {
            return tourInfo;
        }

        public void setTourInfo(TourInfoBean tourInfo) {
            this.tourInfo = tourInfo;
        }

        public static class TourInfoBean {

            /**
             * These counts are ints that default to 0, so a count never set reads the same as a
             * real zero.
             */
            private int level1_card_count;
            private int levelmore_card_count;
            private int card_level;

            public int getLevel1_card_count() {
                return level1_card_count;
            }

            public void setLevel1_card_count(int level1_card_count) {
                this.level1_card_count = level1_card_count;
            }

            public int getLevelmore_card_count() {
                return levelmore_card_count;
            }

            public void setLevelmore_card_count(int levelmore_card_count) {
                this.levelmore_card_count = levelmore_card_count;
            }

            public int getCard_level() {
                return card_level;
            }

            public void setCard_level(int card_level) {
                this.card_level = card_level;
            }
        }
    }

    public static class TotalBean {

        /**
         * L1_count and L2_count are independent ints. Nothing here keeps them consistent with the
         * list's size or with any other count.
         */
        private int L1_count;
        private int L2_count;

        public int getL1_count() {
            return L1_count;
        }

        public void setL1_count(int L1_count) {
            this.L1_count = L1_count;
        }

        public int getL2_count() {
            return L2_count;
        }

        public void setL2_count(int L2_count) {
            this.L2_count = L2_count;
        }
    }

    public static class ListBean {

        /**
         * ListBean repeats UserPic, NickName, levelmore_card_count and card_level, which also
         * appear on UserBean and TourInfoBean. The classes are unrelated, so values stored on one
         * are not reflected in the other.
         */
        private String UserCode;
        private String UserPic;
        private String NickName;
        private int buy_count;
        private int levelmore_card_count;
        private int card_level;

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String userCode) {
            UserCode = userCode;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public int getLevelmore_card_count() {
            return levelmore_card_count;
        }

        public void setLevelmore_card_count(int levelmore_card_count) {
            this.levelmore_card_count = levelmore_card_count;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setUserPic(String userPic) {
            UserPic = userPic;
        }

        public int getCard_level() {
            return card_level;
        }

        public void setCard_level(int card_level) {
            this.card_level = card_level;
        }
    }
}
