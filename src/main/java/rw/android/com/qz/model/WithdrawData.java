/*
 * Holds one withdrawal record as plain mutable state: the amount, status name, creation date and
 * refusal reason are strings, while Status is an int that reads 0 until set.
 */
package rw.android.com.qz.model;

/**
 * 提现记录信息
 *
 */
public class WithdrawData {

    private String RcAmount;
    /**
     * Status and StatusName are set separately, so nothing here keeps the code and its text in
     * agreement.
     */
    private int Status;
    private String StatusName;
    private String CreateDate;
    private String RefuseReason;

    public String getRcAmount() {
        return RcAmount;
    }

    public void setRcAmount(String rcAmount) {
        RcAmount = rcAmount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        RefuseReason = refuseReason;
    }
}
