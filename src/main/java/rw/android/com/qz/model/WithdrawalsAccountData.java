/*
 * Holds one withdrawal account's bank details as strings, each with a getter and setter that store
 * and return the value unchanged. Implementing Serializable lets an instance go through Java
 * object serialization.
 */
package rw.android.com.qz.model;

import java.io.Serializable;

/**
 * 提现账户信息
 *
 */
public class WithdrawalsAccountData  implements Serializable {

    /**
     * bankGUID starts lowercase while the other fields are capitalized, but its accessors are
     * still getBankGUID and setBankGUID.
     */
    private String bankGUID;
    private String BankName;
    private String BankUser;
    /**
     * IsRzYd is a String, not a boolean or int, so callers have to compare its text.
     */
    private String IsRzYd;
    private String BankNum;
    private String Province;
    private String City;

    public String getBankGUID() {
        return bankGUID;
    }

    public void setBankGUID(String bankGUID) {
        this.bankGUID = bankGUID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankUser() {
        return BankUser;
    }

    public void setBankUser(String bankUser) {
        BankUser = bankUser;
    }

    public String getIsRzYd() {
        return IsRzYd;
    }

    public void setIsRzYd(String isRzYd) {
        IsRzYd = isRzYd;
    }

    public String getBankNum() {
        return BankNum;
    }

    public void setBankNum(String bankNum) {
        BankNum = bankNum;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
