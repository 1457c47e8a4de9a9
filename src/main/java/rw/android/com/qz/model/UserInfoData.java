/*
 * Holds one user's profile as plain mutable state, with one getter and setter per private field
 * that store and return the value as given, with no checks or conversion. Flags and counts are
 * ints that read 0 until set, while text, dates and the two nested card objects read null until
 * set. Dates, points and values such as MyProfit are kept as strings, so the caller does any
 * parsing or formatting. The nested TourCardBean and OilCardBean objects are held by reference and
 * replaced as a whole through their setters.
 */
package rw.android.com.qz.model;

/**
 * 用户信息数据
 *
 */
public class UserInfoData {

    /**
     * The four point fields below are strings, not numbers, so callers must parse them before
     * doing arithmetic; an unset one is null rather than zero.
     */
    private String ApliayUid;
    private String ApliayPoint;
    private String WeiXinPoint;
    private String BankPoint;
    private String Bank2BankPoint;

    private String OwnNumber;
    /**
     * BzjAmount and HlAmount are ints, so they can only hold whole numbers, and each reads 0 until
     * its setter is called.
     */
    private int BzjAmount;
    private int HlAmount;
    private String UserGUID;
    private String NickName;
    private String UserCode;
    private String UserName;
    private String UserPic;
    private String QQ;
    private String Password;
    private String OrderPassword;
    private String RecommendationCode;
    private String RecommendationPhone;
    /**
     * RegistDate, ShDate, OptDate and the other date fields are strings with no format enforced
     * here, so comparing or sorting them means parsing them first.
     */
    private String RegistDate;
    private String ShDate;
    private String OptDate;
    private String LevelGUID;
    /**
     * IsGrabSheet and the other Is-prefixed fields are ints, not booleans, so which values count
     * as on or off is decided by the code that reads them.
     */
    private int IsGrabSheet;
    private String UserPCode;
    // 账号状态
    private int State;
    // 审核状态
    private int AuditStatus;
    /**
     * The three order counters are independent ints; nothing here keeps them consistent with each
     * other or with noDoneOrders.
     */
    private int OrderSuccess;
    private int OrderFail;
    private int OrderConfirm;
    private String ValidCode;
    /**
     * Token keeps whatever string was last set; each set replaces the earlier value.
     */
    private String Token;
    private String CreateDate;
    // 升级时间
    private String updateLevelDate;

    /**
     * The field keeps the spelling IsDisabeld, and its getter and setter follow it, so renaming
     * the field also means renaming getIsDisabeld, setIsDisabeld and every caller.
     */
    private int IsDisabeld;
    private int IsTop;
    private String MyProfit;
    private String LevelName;
    private String kefudAddress;
    /**
     * contracthtml and cardidhtml hold markup as raw strings, and nothing here escapes or checks
     * it.
     */
    private String contracthtml;
    private String cardidhtml;
    private String RegisterLink;
    //是否展示股权
    private int isShowGuQuan;
    /**
     * eqiuty keeps this spelling, and getEqiuty and setEqiuty follow it.
     */
    private String eqiuty;

    /**
     * Returns the raw int, not a boolean, so callers must choose which value means the equity part
     * is shown.
     */
    public int getIsShowGuQuan() {
        return isShowGuQuan;
    }

    public void setIsShowGuQuan(int isShowGuQuan) {
        this.isShowGuQuan = isShowGuQuan;
    }

    public String getEqiuty() {
        return eqiuty;
    }

    public void setEqiuty(String eqiuty) {
        this.eqiuty = eqiuty;
    }

    /**
     * daishou and daifa are declared after some accessors but are ordinary instance fields; where
     * they sit in the class does not change how they behave.
     */
    private int daishou;
    private int daifa;

    public int getDaishou() {
        return daishou;
    }

    public void setDaishou(int daishou) {
        this.daishou = daishou;
    }

    public int getDaifa() {
        return daifa;
    }

    public void setDaifa(int daifa) {
        this.daifa = daifa;
    }

    public String getApliayUid() {
        return ApliayUid;
    }

    public void setApliayUid(String apliayUid) {
        // The parameter differs from the field only in the case of its first letter, and Java is
        // case-sensitive, so the bare assignment reaches the field without this.
        ApliayUid = apliayUid;
    }

    public String getUserGUID() {
        return UserGUID;
    }

    public void setUserGUID(String userGUID) {
        UserGUID = userGUID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qq) {
        QQ = qq;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getOrderPassword() {
        return OrderPassword;
    }

    public void setOrderPassword(String orderPassword) {
        OrderPassword = orderPassword;
    }

    public String getRecommendationCode() {
        return RecommendationCode;
    }

    public void setRecommendationCode(String recommendationCode) {
        RecommendationCode = recommendationCode;
    }

    public String getRecommendationPhone() {
        return RecommendationPhone;
    }

    public void setRecommendationPhone(String recommendationPhone) {
        RecommendationPhone = recommendationPhone;
    }

    public String getRegistDate() {
        return RegistDate;
    }

    public void setRegistDate(String registDate) {
        RegistDate = registDate;
    }

    public String getShDate() {
        return ShDate;
    }

    public void setShDate(String shDate) {
        ShDate = shDate;
    }

    public String getOptDate() {
        return OptDate;
    }

    public void setOptDate(String optDate) {
        OptDate = optDate;
    }

    public String getLevelGUID() {
        return LevelGUID;
    }

    public void setLevelGUID(String levelGUID) {
        LevelGUID = levelGUID;
    }

    public int getIsGrabSheet() {
        return IsGrabSheet;
    }

    public void setIsGrabSheet(int isGrabSheet) {
        IsGrabSheet = isGrabSheet;
    }

    public String getUserPCode() {
        return UserPCode;
    }

    public void setUserPCode(String userPCode) {
        UserPCode = userPCode;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getOrderSuccess() {
        return OrderSuccess;
    }

    public void setOrderSuccess(int orderSuccess) {
        OrderSuccess = orderSuccess;
    }

    public int getOrderFail() {
        return OrderFail;
    }

    public void setOrderFail(int orderFail) {
        OrderFail = orderFail;
    }

    public int getOrderConfirm() {
        return OrderConfirm;
    }

    public void setOrderConfirm(int orderConfirm) {
        OrderConfirm = orderConfirm;
    }

    public int getBzjAmount() {
        return BzjAmount;
    }

    public void setBzjAmount(int bzjAmount) {
        BzjAmount = bzjAmount;
    }

    public int getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(int hlAmount) {
        HlAmount = hlAmount;
    }

    public String getOwnNumber() {
        return OwnNumber;
    }

    public void setOwnNumber(String ownNumber) {
        OwnNumber = ownNumber;
    }

    public String getApliayPoint() {
        return ApliayPoint;
    }

    public void setApliayPoint(String apliayPoint) {
        ApliayPoint = apliayPoint;
    }

    public String getWeiXinPoint() {
        return WeiXinPoint;
    }

    public void setWeiXinPoint(String weiXinPoint) {
        WeiXinPoint = weiXinPoint;
    }

    public String getBankPoint() {
        return BankPoint;
    }

    public void setBankPoint(String bankPoint) {
        BankPoint = bankPoint;
    }

    public String getBank2BankPoint() {
        return Bank2BankPoint;
    }

    public void setBank2BankPoint(String bank2BankPoint) {
        Bank2BankPoint = bank2BankPoint;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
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

    public void setIsDisabeld(int isDisabeld) {
        IsDisabeld = isDisabeld;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getMyProfit() {
        return MyProfit;
    }

    public void setMyProfit(String myProfit) {
        MyProfit = myProfit;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getKefudAddress() {
        return kefudAddress;
    }

    public void setKefudAddress(String kefudAddress) {
        this.kefudAddress = kefudAddress;
    }

    public String getContracthtml() {
        return contracthtml;
    }

    public void setContracthtml(String contracthtml) {
        this.contracthtml = contracthtml;
    }

    public String getCardidhtml() {
        return cardidhtml;
    }

    public void setCardidhtml(String cardidhtml) {
        this.cardidhtml = cardidhtml;
    }

    public String getRegisterLink() {
        return RegisterLink;
    }

    public void setRegisterLink(String registerLink) {
        RegisterLink = registerLink;
    }

    /**
     * noDoneOrders is an int, so it reads 0 both when nothing was set and when it was set to zero.
     */
    private int noDoneOrders;

    //旅游卡信息
    private TourCardBean tourCard;

    //加油卡信息
    private OilCardBean oilCard;

    public int getNoDoneOrders() {
        return noDoneOrders;
    }

    public void setNoDoneOrders(int noDoneOrders) {
        this.noDoneOrders = noDoneOrders;
    }

    public TourCardBean getTourCard() {
        return tourCard;
    }

    /**
     * Stores the given reference without copying it, so later changes to that object show up
     * through getTourCard; passing null clears it.
     */
    public void setTourCard(TourCardBean tourCard) {
        this.tourCard = tourCard;
    }

    public OilCardBean getOilCard() {
        return oilCard;
    }

    /**
     * The parameter is named bean rather than oilCard, so the field can be assigned without this.
     */
    public void setOilCard(OilCardBean bean) {
        oilCard = bean;
    }

    /**
     * Being a static nested class, TourCardBean can be created without a UserInfoData instance,
     * which lets it be built and then attached through setTourCard.
     */
    public static class TourCardBean{
        /**
         * The fields use underscore names, so the accessors are spelled getCard_level,
         * getFrom_date and so on, and renaming a field means renaming its accessors too.
         */
        private int card_level;
        private String expire_date;
        private String from_date;
        /**
         * have_acted is an int, not a boolean, and reads 0 until set.
         */
        private int have_acted;
        private String profit;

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
    }

    /**
     * OilCardBean wraps one string value and is attached through setOilCard.
     */
    public static class OilCardBean{
        private String oilCardValue;

        public String getOilCardValue() {
            return oilCardValue;
        }

        public void setOilCardValue(String oilCardValue) {
            this.oilCardValue = oilCardValue;
        }
    }
}
