/*
 * Describes a team view made of one CustomerBean for the user, two int totals, two count strings
 * and a list of DirectPushListBean rows. Each row summarises one member together with that
 * member's own team totals. The outer class and both nested classes are plain fields behind
 * getters and setters. Nothing computes totals, walks the list or cross-checks the customer
 * against the rows. Unset ints read 0, and unset references, including customer and
 * directPushList, read null.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TeamListData {
    /**
     * customer is declared first, but its accessors come after the totals. getCustomer returns
     * null until setCustomer or a deserializer assigns it, so callers that read its fields must
     * check for null.
     */
    private CustomerBean customer;
    /**
     * OneTotal and TeamTotal are stored values, not counts of directPushList, so an empty list can
     * sit beside a non-zero total.
     */
    private int OneTotal;
    private int TeamTotal;
    /**
     * teamOwnNumber and OwnNumber differ only by prefix and are both Strings, unlike the int
     * OwnNumber in SecondFragmentData.
     */
    private String teamOwnNumber;
    private String OwnNumber;
    /**
     * The list reference is stored and returned as is, so null and empty lists pass through
     * unchanged and callers share one list object.
     */
    private List<DirectPushListBean> directPushList;

    public int getOneTotal() {
        return OneTotal;
    }

    public void setOneTotal(int OneTotal) {
        this.OneTotal = OneTotal;
    }

    public int getTeamTotal() {
        return TeamTotal;
    }

    public void setTeamTotal(int TeamTotal) {
        this.TeamTotal = TeamTotal;
    }

    public String getTeamOwnNumber() {
        return teamOwnNumber;
    }

    public void setTeamOwnNumber(String teamOwnNumber) {
        this.teamOwnNumber = teamOwnNumber;
    }

    public String getOwnNumber() {
        return OwnNumber;
    }

    public void setOwnNumber(String OwnNumber) {
        this.OwnNumber = OwnNumber;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<DirectPushListBean> getDirectPushList() {
        return directPushList;
    }

    public void setDirectPushList(List<DirectPushListBean> directPushList) {
        this.directPushList = directPushList;
    }

    /**
     * The nested class is static, so a CustomerBean exists independently of any TeamListData. It
     * repeats the user fields of RedEnveloperainIndexData and adds IsTourist and LevelGUID_hz. The
     * two classes share no common type, so a field added to one does not appear in the other.
     */
    public static class CustomerBean {
        private String UserGUID;
        private String NickName;
        private String UserCode;
        /**
         * UserName, QQ and ShDate are Object-typed, so their getters return whatever runtime value
         * was stored, which may be null or a non-String.
         */
        private Object UserName;
        private String UserPic;
        private Object QQ;
        /**
         * Password, OrderPassword, ValidCode and Token are ordinary Strings returned unchanged,
         * and this class applies no masking or hashing.
         */
        private String Password;
        private String OrderPassword;
        private String RecommendationCode;
        private String RecommendationPhone;
        private String RegistDate;
        private Object ShDate;
        private String OptDate;
        private String LevelGUID;
        /**
         * IsGrabSheet, State and AuditStatus are bare ints with no allowed range enforced, and 0
         * is both their default and a possible real value.
         */
        private int IsGrabSheet;
        private String UserPCode;
        private int State;
        private int AuditStatus;
        /**
         * The three order counters are independent and may disagree, since no method here sums or
         * checks them.
         */
        private int OrderSuccess;
        private int OrderFail;
        private int OrderConfirm;
        /**
         * Money-like values such as BzjAmount and HlAmount are Strings, so "100.00" and "100"
         * remain distinct text and must be parsed before any comparison or arithmetic.
         */
        private String BzjAmount;
        private String HlAmount;
        private String OwnNumber;
        /**
         * The point fields are text too, and an empty string and null are different states that
         * the getters pass through unchanged.
         */
        private String ApliayPoint;
        private String WeiXinPoint;
        private String BankPoint;
        private String Bank2BankPoint;
        private String ValidCode;
        private String Token;
        private String CreateDate;
        /**
         * updateLevelDate is the one lower-camel field in this bean, and its accessors follow the
         * same getter and setter naming as the rest.
         */
        private String updateLevelDate;
        /**
         * The field and both accessors share the spelling IsDisabeld, so a rename must change all
         * three together.
         */
        private int IsDisabeld;
        private int IsTop;
        private String MyProfit;
        /**
         * IsTourist is an int flag found only in this bean among the user records shown, and it
         * defaults to 0 when not supplied.
         */
        private int IsTourist;
        /**
         * LevelGUID_hz is a String kept apart from LevelGUID; the two are set independently and
         * never compared here.
         */
        private String LevelGUID_hz;

        public String getUserGUID() {
            return UserGUID;
        }

        public void setUserGUID(String UserGUID) {
            this.UserGUID = UserGUID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String UserCode) {
            this.UserCode = UserCode;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public Object getQQ() {
            return QQ;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getOrderPassword() {
            return OrderPassword;
        }

        public void setOrderPassword(String OrderPassword) {
            this.OrderPassword = OrderPassword;
        }

        public String getRecommendationCode() {
            return RecommendationCode;
        }

        public void setRecommendationCode(String RecommendationCode) {
            this.RecommendationCode = RecommendationCode;
        }

        public String getRecommendationPhone() {
            return RecommendationPhone;
        }

        public void setRecommendationPhone(String RecommendationPhone) {
            this.RecommendationPhone = RecommendationPhone;
        }

        public String getRegistDate() {
            return RegistDate;
        }

        public void setRegistDate(String RegistDate) {
            this.RegistDate = RegistDate;
        }

        public Object getShDate() {
            return ShDate;
        }

        public void setShDate(Object ShDate) {
            this.ShDate = ShDate;
        }

        public String getOptDate() {
            return OptDate;
        }

        public void setOptDate(String OptDate) {
            this.OptDate = OptDate;
        }

        public String getLevelGUID() {
            return LevelGUID;
        }

        public void setLevelGUID(String LevelGUID) {
            this.LevelGUID = LevelGUID;
        }

        public int getIsGrabSheet() {
            return IsGrabSheet;
        }

        public void setIsGrabSheet(int IsGrabSheet) {
            this.IsGrabSheet = IsGrabSheet;
        }

        public String getUserPCode() {
            return UserPCode;
        }

        public void setUserPCode(String UserPCode) {
            this.UserPCode = UserPCode;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public int getOrderSuccess() {
            return OrderSuccess;
        }

        public void setOrderSuccess(int OrderSuccess) {
            this.OrderSuccess = OrderSuccess;
        }

        public int getOrderFail() {
            return OrderFail;
        }

        public void setOrderFail(int OrderFail) {
            this.OrderFail = OrderFail;
        }

        public int getOrderConfirm() {
            return OrderConfirm;
        }

        public void setOrderConfirm(int OrderConfirm) {
            this.OrderConfirm = OrderConfirm;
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

        public String getOwnNumber() {
            return OwnNumber;
        }

        public void setOwnNumber(String OwnNumber) {
            this.OwnNumber = OwnNumber;
        }

        public String getApliayPoint() {
            return ApliayPoint;
        }

        public void setApliayPoint(String ApliayPoint) {
            this.ApliayPoint = ApliayPoint;
        }

        public String getWeiXinPoint() {
            return WeiXinPoint;
        }

        public void setWeiXinPoint(String WeiXinPoint) {
            this.WeiXinPoint = WeiXinPoint;
        }

        public String getBankPoint() {
            return BankPoint;
        }

        public void setBankPoint(String BankPoint) {
            this.BankPoint = BankPoint;
        }

        public String getBank2BankPoint() {
            return Bank2BankPoint;
        }

        public void setBank2BankPoint(String Bank2BankPoint) {
            this.Bank2BankPoint = Bank2BankPoint;
        }

        public String getValidCode() {
            return ValidCode;
        }

        public void setValidCode(String ValidCode) {
            this.ValidCode = ValidCode;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getUpdateLevelDate() {
            return updateLevelDate;
        }

        public void setUpdateLevelDate(String updateLevelDate) {
            this.updateLevelDate = updateLevelDate;
        }

        public int getIsDisabeld() {
            return IsDisabeld;
        }

        public void setIsDisabeld(int IsDisabeld) {
            this.IsDisabeld = IsDisabeld;
        }

        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int IsTop) {
            this.IsTop = IsTop;
        }

        public String getMyProfit() {
            return MyProfit;
        }

        public void setMyProfit(String MyProfit) {
            this.MyProfit = MyProfit;
        }

        public int getIsTourist() {
            return IsTourist;
        }

        public void setIsTourist(int IsTourist) {
            this.IsTourist = IsTourist;
        }

        public String getLevelGUID_hz() {
            return LevelGUID_hz;
        }

        public void setLevelGUID_hz(String LevelGUID_hz) {
            this.LevelGUID_hz = LevelGUID_hz;
        }
    }

    /**
     * Each DirectPushListBean is one entry of directPushList. The class is static nested and
     * independent of the outer instance. It carries a small user identity plus its own TeamTotal,
     * teamOwnNumber and OwnNumber, which are separate fields from the same-named ones on
     * TeamListData.
     */
    public static class DirectPushListBean {
        private String UserGUID;
        private String NickName;
        private String UserCode;
        /**
         * UserPic is returned as the stored String with no check on its form, and it is null when
         * not supplied.
         */
        private String UserPic;
        /**
         * TeamTotal here is a per-row int, while teamOwnNumber and OwnNumber are Strings. Summing
         * rows to match the outer totals therefore needs the caller to parse those strings and
         * handle null.
         */
        private int TeamTotal;
        private String teamOwnNumber;
        private String OwnNumber;

        public String getUserGUID() {
            return UserGUID;
        }

        public void setUserGUID(String UserGUID) {
            this.UserGUID = UserGUID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String UserCode) {
            this.UserCode = UserCode;
        }

        public String getUserPic() {
            return UserPic;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public int getTeamTotal() {
            return TeamTotal;
        }

        public void setTeamTotal(int TeamTotal) {
            this.TeamTotal = TeamTotal;
        }

        public String getTeamOwnNumber() {
            return teamOwnNumber;
        }

        public void setTeamOwnNumber(String teamOwnNumber) {
            this.teamOwnNumber = teamOwnNumber;
        }

        public String getOwnNumber() {
            return OwnNumber;
        }

        public void setOwnNumber(String OwnNumber) {
            this.OwnNumber = OwnNumber;
        }
    }
}
