/*
 * Carries a flat set of unrelated values in one mutable object: three int order counts, several
 * text fields and an int status. Each is exposed through a getter and a setter that does no
 * checking. Any subset may be filled, and fields that are never set stay null or 0.
 */
package rw.android.com.qz.model;

public class BaseData {

    /**
     * The three counts are separate ints, and no relation between them is enforced.
     */
    private int OrderConfirm;
    private int OrderSuccess;
    private int OrderFail;
    private String AlipayTradeWapPay;
    private String AdvertisingType;
    private String AdvertisingUrl;
    private String UserName;
    /**
     * DateTimes is stored as raw text; no parsing or format is applied here.
     */
    private String DateTimes;
    /**
     * JbNumber is kept as a String, so numeric use requires parsing by the caller.
     */
    private String JbNumber;
    private String RechargeAndCashGUID;
    private int Status;

    public String getAlipayTradeWapPay() {
        return AlipayTradeWapPay;
    }

    /**
     * In this group the parameter names differ in case from the fields, so a bare assignment
     * writes the field. The later setters use this. because their parameters shadow the fields.
     */
    public void setAlipayTradeWapPay(String alipayTradeWapPay) {
        AlipayTradeWapPay = alipayTradeWapPay;
    }

    public int getOrderConfirm() {
        return OrderConfirm;
    }

    public void setOrderConfirm(int orderConfirm) {
        OrderConfirm = orderConfirm;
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

    public String getRechargeAndCashGUID() {
        return RechargeAndCashGUID;
    }

    public void setRechargeAndCashGUID(String rechargeAndCashGUID) {
        RechargeAndCashGUID = rechargeAndCashGUID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getDateTimes() {
        return DateTimes;
    }

    public void setDateTimes(String DateTimes) {
        this.DateTimes = DateTimes;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getAdvertisingUrl() {
        return AdvertisingUrl;
    }

    public void setAdvertisingUrl(String AdvertisingUrl) {
        this.AdvertisingUrl = AdvertisingUrl;
    }

    public String getAdvertisingType() {
        return AdvertisingType;
    }

    public void setAdvertisingType(String AdvertisingType) {
        this.AdvertisingType = AdvertisingType;
    }

    public String getJbNumber() {
        return JbNumber;
    }

    public void setJbNumber(String JbNumber) {
        this.JbNumber = JbNumber;
    }
}
