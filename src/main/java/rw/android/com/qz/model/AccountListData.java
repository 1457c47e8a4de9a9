/*
 * Holds one payment-account entry as plain mutable state. Each private field has a matching getter
 * that returns it and a setter that overwrites it without checks. The class implements
 * Serializable, so a whole entry can be written with Java serialization.
 */
package rw.android.com.qz.model;

import java.io.Serializable;

public class AccountListData implements Serializable {

    private String PayID;
    private String PayGUID;
    /**
     * The int fields isQy, Status and PayOrder read as 0 until set, and the String fields read as
     * null.
     */
    private int isQy;
    private String PaymentCodeGUID;
    private String PayName;
    private String PayTypePic;
    private String QyStatus;
    private int Status;
    private String UserName;
    private int PayOrder;

    public String getPayID() {
        return PayID;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field; without it the setter would change nothing.
     */
    public void setPayID(String PayID) {
        this.PayID = PayID;
    }

    public String getPayGUID() {
        return PayGUID;
    }

    public void setPayGUID(String PayGUID) {
        this.PayGUID = PayGUID;
    }

    public int getIsQy() {
        return isQy;
    }

    public void setIsQy(int isQy) {
        this.isQy = isQy;
    }

    public String getPaymentCodeGUID() {
        return PaymentCodeGUID;
    }

    public void setPaymentCodeGUID(String PaymentCodeGUID) {
        this.PaymentCodeGUID = PaymentCodeGUID;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public String getPayTypePic() {
        return PayTypePic;
    }

    public void setPayTypePic(String PayTypePic) {
        this.PayTypePic = PayTypePic;
    }

    public String getQyStatus() {
        return QyStatus;
    }

    public void setQyStatus(String QyStatus) {
        this.QyStatus = QyStatus;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getPayOrder() {
        return PayOrder;
    }

    public void setPayOrder(int PayOrder) {
        this.PayOrder = PayOrder;
    }
}
