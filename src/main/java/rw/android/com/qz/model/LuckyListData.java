/*
 * Pairs an int LuckCount with a list of PLuckdrawListBean entries. Each entry keeps an id, name,
 * picture, SType, winning probability and award amount as strings. Both levels are plain holders
 * with accessors that do no checking, and the count is not kept in step with the list size.
 */
package rw.android.com.qz.model;

import java.util.List;

public class LuckyListData {

    /**
     * Reads 0 until set.
     */
    private int LuckCount;
    /**
     * The field starts with a lowercase p, while its accessors are named getPLuckdrawList and
     * setPLuckdrawList.
     */
    private List<PLuckdrawListBean> pLuckdrawList;

    public int getLuckCount() {
        return LuckCount;
    }

    public void setLuckCount(int LuckCount) {
        this.LuckCount = LuckCount;
    }

    public List<PLuckdrawListBean> getPLuckdrawList() {
        // Returns the stored list reference, or null if never assigned.
        return pLuckdrawList;
    }

    public void setPLuckdrawList(List<PLuckdrawListBean> pLuckdrawList) {
        this.pLuckdrawList = pLuckdrawList;
    }

    public static class PLuckdrawListBean {

        private String LuckdrawGUID;
        private String LuckdrawName;
        private String LuckdrawPic;
        private String SType;
        /**
         * WinningProb and AwardAmount are Strings, so numeric use needs parsing by the caller.
         */
        private String WinningProb;
        private String AwardAmount;

        public String getLuckdrawGUID() {
            return LuckdrawGUID;
        }

        public void setLuckdrawGUID(String LuckdrawGUID) {
            this.LuckdrawGUID = LuckdrawGUID;
        }

        public String getLuckdrawName() {
            return LuckdrawName;
        }

        public void setLuckdrawName(String LuckdrawName) {
            this.LuckdrawName = LuckdrawName;
        }

        public String getLuckdrawPic() {
            return LuckdrawPic;
        }

        public void setLuckdrawPic(String LuckdrawPic) {
            this.LuckdrawPic = LuckdrawPic;
        }

        public String getSType() {
            return SType;
        }

        public void setSType(String SType) {
            this.SType = SType;
        }

        public String getWinningProb() {
            return WinningProb;
        }

        public void setWinningProb(String WinningProb) {
            this.WinningProb = WinningProb;
        }

        public String getAwardAmount() {
            return AwardAmount;
        }

        public void setAwardAmount(String AwardAmount) {
            this.AwardAmount = AwardAmount;
        }
    }
}
