/*
 * Holds a user summary (name, picture, level, amounts, a flag and an order count) plus a list of
 * TradeOrderListBean rows. Each row describes one trade order with its pay type, amounts, status
 * code and status text. All members are plain fields behind getters and setters, with no
 * validation and no derived values. OrderCount is stored on its own and is not computed from the
 * list.
 */
package rw.android.com.qz.model;

import java.util.List;

public class SecondFragmentData {
    private String NickName;
    private String UserPic;
    private String LevelGUID;
    /**
     * OwnNumber is an int here, while the same name is a String in the other user records of this
     * package, so code that moves values between them must convert.
     */
    private int OwnNumber;
    private String BzjAmount;
    private String HlAmount;
    private int IsGrabSheet;
    /**
     * MatchAmt and MatchAmt_fenhong are two independent String amounts, and nothing here links
     * either one to the per-order MatchAmt values in TradeOrderList.
     */
    private String MatchAmt;
    private String UserGUID;
    /**
     * This text is stored as given; the class does not render, escape or check it.
     */
    private String contracthtml;
    private String MatchAmt_fenhong;
    private int OrderCount;
    /**
     * The getter and setter share this list reference without copying, so a null list stays null
     * and edits made through either side are visible to both.
     */
    private List<TradeOrderListBean> TradeOrderList;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String UserPic) {
        this.UserPic = UserPic;
    }

    public String getLevelGUID() {
        return LevelGUID;
    }

    public void setLevelGUID(String LevelGUID) {
        this.LevelGUID = LevelGUID;
    }

    public int getOwnNumber() {
        return OwnNumber;
    }

    public void setOwnNumber(int OwnNumber) {
        this.OwnNumber = OwnNumber;
    }

    public String getBzjAmount() {
        return BzjAmount;
    }

    public void setBzjAmount(String BzjAmount) {
        this.BzjAmount = BzjAmount;
    }

    public String getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(String HlAmount) {
        this.HlAmount = HlAmount;
    }

    public int getIsGrabSheet() {
        return IsGrabSheet;
    }

    public void setIsGrabSheet(int IsGrabSheet) {
        this.IsGrabSheet = IsGrabSheet;
    }

    public String getMatchAmt() {
        return MatchAmt;
    }

    public void setMatchAmt(String MatchAmt) {
        this.MatchAmt = MatchAmt;
    }

    public String getUserGUID() {
        return UserGUID;
    }

    public void setUserGUID(String UserGUID) {
        this.UserGUID = UserGUID;
    }

    public String getContracthtml() {
        return contracthtml;
    }

    public void setContracthtml(String contracthtml) {
        this.contracthtml = contracthtml;
    }

    public String getMatchAmt_fenhong() {
        return MatchAmt_fenhong;
    }

    public void setMatchAmt_fenhong(String MatchAmt_fenhong) {
        this.MatchAmt_fenhong = MatchAmt_fenhong;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public List<TradeOrderListBean> getTradeOrderList() {
        return TradeOrderList;
    }

    public void setTradeOrderList(List<TradeOrderListBean> TradeOrderList) {
        this.TradeOrderList = TradeOrderList;
    }

    public static class TradeOrderListBean {
        private String PayType;
        private String TradeOrderGUID;
        private String PayName;
        private String MatchAmt;
        /**
         * MatchDate is kept as text with no parsing, so any ordering or date arithmetic on it
         * needs the caller to parse it first.
         */
        private String MatchDate;
        /**
         * Each row carries both an int Status and a StatusName string. They are set separately, so
         * nothing here guarantees that they agree.
         */
        private int Status;
        private String HlAmount;
        /**
         * Count is a per-row int that defaults to 0, and this code does not relate it to the outer
         * OrderCount.
         */
        private int Count;
        private String StatusName;
        private String BzjAmount;

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public String getTradeOrderGUID() {
            return TradeOrderGUID;
        }

        public void setTradeOrderGUID(String TradeOrderGUID) {
            this.TradeOrderGUID = TradeOrderGUID;
        }

        public String getMatchAmt() {
            return MatchAmt;
        }

        public void setMatchAmt(String MatchAmt) {
            this.MatchAmt = MatchAmt;
        }

        public String getMatchDate() {
            return MatchDate;
        }

        public void setMatchDate(String MatchDate) {
            this.MatchDate = MatchDate;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getHlAmount() {
            return HlAmount;
        }

        public void setHlAmount(String HlAmount) {
            this.HlAmount = HlAmount;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getBzjAmount() {
            return BzjAmount;
        }

        public void setBzjAmount(String BzjAmount) {
            this.BzjAmount = BzjAmount;
        }
    }
}
