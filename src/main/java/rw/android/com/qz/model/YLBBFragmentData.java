/*
 * Holds basic summary figures for one user as strings, with getters and setters that store and
 * return values unchanged, so any numeric use needs parsing by the caller.
 */
package rw.android.com.qz.model;

/**
 * 用户中心-余粮宝详情 - 基本信息
 *
 */
public class YLBBFragmentData {

    // 用户名称
    private String UserName;
    // 用户交易总数
    private String TradeCount;
    // 用户充值总金额
    private String CzAmount;
    // 用户提现总金额
    private String TxAmount;
    /**
     * HlAmount is a String here but an int in UserInfoData, so moving a value between the two
     * needs conversion.
     */
    private String HlAmount;

    public String getTradeCount() {
        return TradeCount;
    }

    public void setTradeCount(String tradeCount) {
        TradeCount = tradeCount;
    }

    public String getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(String hlAmount) {
        HlAmount = hlAmount;
    }

    public String getCzAmount() {
        return CzAmount;
    }

    public void setCzAmount(String czAmount) {
        CzAmount = czAmount;
    }

    public String getTxAmount() {
        return TxAmount;
    }

    public void setTxAmount(String txAmount) {
        TxAmount = txAmount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
