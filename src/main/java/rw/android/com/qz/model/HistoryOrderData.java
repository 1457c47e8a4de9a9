/*
 * Holds one order-history row: an id, a float matched amount, an untyped HlAmount, a creation date
 * and a status name, each behind plain accessors.
 */
package rw.android.com.qz.model;

public class HistoryOrderData {

    private String TradeOrderGUID;
    /**
     * Held as a float, reading 0.0 until set.
     */
    private float MatchAmt;
    /**
     * Typed Object, so its runtime type is whatever was assigned; callers must check it before
     * casting.
     */
    private Object HlAmount;
    private String CreateDate;
    private String StatusName;

    public String getTradeOrderGUID() {
        return TradeOrderGUID;
    }

    public void setTradeOrderGUID(String TradeOrderGUID) {
        this.TradeOrderGUID = TradeOrderGUID;
    }

    public float getMatchAmt() {
        return MatchAmt;
    }

    public void setMatchAmt(float MatchAmt) {
        this.MatchAmt = MatchAmt;
    }

    public Object getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(Object HlAmount) {
        this.HlAmount = HlAmount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }
}
