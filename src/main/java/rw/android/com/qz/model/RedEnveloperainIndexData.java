/*
 * Flat record of a user's account values, followed by five extra fields (redpacknum, total,
 * frequency, pic, status), each exposed through a plain getter and setter. No method computes or
 * checks anything: ints default to 0, reference fields default to null, and each setter overwrites
 * its field. Amounts and point values are Strings, so callers must parse them before arithmetic.
 * Counters and flags are ints with no range enforced here.
 */
package rw.android.com.qz.model;

public class RedEnveloperainIndexData {
    private String UserGUID;
    private String NickName;
    private String UserCode;
    /**
     * UserName is typed as Object rather than String, so whatever is assigned (a string, a number,
     * a map or null) is stored and returned as is, and callers must check its runtime type before
     * casting.
     */
    private Object UserName;
    private String UserPic;
    /**
     * QQ is Object-typed like UserName, and getQQ returns whatever was stored with no conversion.
     */
    private Object QQ;
    /**
     * Password and OrderPassword are held as ordinary Strings and handed back unchanged by their
     * getters; this class neither hashes nor masks them.
     */
    private String Password;
    private String OrderPassword;
    private String RecommendationCode;
    private String RecommendationPhone;
    private String RegistDate;
    /**
     * ShDate is an Object, unlike the String date fields around it, so its getter may return a
     * non-String value or null.
     */
    private Object ShDate;
    private String OptDate;
    private String LevelGUID;
    /**
     * This int flag has no enumeration or range check, and an absent value leaves it at 0, which
     * cannot be told apart from an explicit 0.
     */
    private int IsGrabSheet;
    private String UserPCode;
    private int State;
    private int AuditStatus;
    /**
     * The three order counters are independent ints; nothing here keeps OrderSuccess, OrderFail
     * and OrderConfirm consistent with each other or with any total.
     */
    private int OrderSuccess;
    private int OrderFail;
    private int OrderConfirm;
    /**
     * Amount fields are Strings, so a value such as "12.50" keeps its exact text, and an empty or
     * non-numeric string passes through unchecked.
     */
    private String BzjAmount;
    private String HlAmount;
    private String OwnNumber;
    private String ApliayPoint;
    private String WeiXinPoint;
    private String BankPoint;
    private String Bank2BankPoint;
    private String ValidCode;
    /**
     * Token is a plain mutable String, and setToken replaces it without notifying anything else.
     */
    private String Token;
    private String CreateDate;
    /**
     * updateLevelDate is the only lower-camel field in this user block, though its getter and
     * setter follow the same pattern as the capitalised ones.
     */
    private String updateLevelDate;
    /**
     * The spelling IsDisabeld is used by the field and both accessors, so a rename has to change
     * all three together to keep them matched.
     */
    private int IsDisabeld;
    private int IsTop;
    private String MyProfit;
    /**
     * The last five fields use lower-case names, unlike the capitalised user fields above. total
     * is a String while redpacknum and frequency are ints, so total must be parsed before it can
     * be compared with them.
     */
    private int redpacknum;
    private String total;
    private int frequency;
    private String pic;
    /**
     * status is a separate field from State above because Java names are case-sensitive, so the
     * two are stored and accessed independently.
     */
    private int status;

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

    public int getRedpacknum() {
        return redpacknum;
    }

    public void setRedpacknum(int redpacknum) {
        this.redpacknum = redpacknum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
