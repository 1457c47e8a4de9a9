/*
 * Holds one record's values as mutable fields, each with a getter and setter that do no
 * validation, conversion or copying, so each getter returns exactly what its setter last stored.
 * Text fields start as null and the two int fields start at 0 until set, so a reader cannot tell 0
 * apart from an unset value.
 */
package rw.android.com.qz.model;

public class TransferAccountInfoData {
    private String RechargeAndCashGUID;
    /**
     * The amount is kept as text, so callers must parse it before any arithmetic and handle null
     * or non-numeric input.
     */
    private String RcAmount;
    private String StatusName;
    private int Status;
    private String bankName;
    private String bankNum;
    private String bankUser;
    private String bankPrince;
    private String bankCity;
    private String RechargeNum;
    private int CountDown;

    public String getRechargeAndCashGUID() {
        return RechargeAndCashGUID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this. Renaming either one to match would make it a
     * self-assignment.
     */
    public void setRechargeAndCashGUID(String rechargeAndCashGUID) {
        RechargeAndCashGUID = rechargeAndCashGUID;
    }

    public String getRcAmount() {
        return RcAmount;
    }

    public void setRcAmount(String rcAmount) {
        RcAmount = rcAmount;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankUser() {
        return bankUser;
    }

    public void setBankUser(String bankUser) {
        this.bankUser = bankUser;
    }

    public String getBankPrince() {
        return bankPrince;
    }

    public void setBankPrince(String bankPrince) {
        this.bankPrince = bankPrince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getRechargeNum() {
        return RechargeNum;
    }

    public void setRechargeNum(String rechargeNum) {
        RechargeNum = rechargeNum;
    }

    public int getCountDown() {
        return CountDown;
    }

    public void setCountDown(int countDown) {
        CountDown = countDown;
    }
}
