/*
 * Groups three amounts kept as text with a list of bank-card entries. The outer object and each
 * CashsListBean are plain holders: getters return the stored values and setters overwrite them
 * without checks. Only the nested bean implements Serializable, so a single card entry can be
 * serialized apart from the holder.
 */
package rw.android.com.qz.model;

import java.io.Serializable;
import java.util.List;

public class ApplyWithdrawalOneFragmentData {

    /**
     * The amounts are Strings, so any arithmetic needs the caller to parse them; each is null
     * until set.
     */
    private String BzjAmount;
    private String HlAmount;
    private String RcAmount;
    private List<CashsListBean> CashsList;

    public String getBzjAmount() {
        return BzjAmount;
    }

    public void setBzjAmount(String bzjAmount) {
        // The parameter name differs in case from the field, so the bare assignment writes the
        // field without needing this.
        BzjAmount = bzjAmount;
    }

    public String getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(String hlAmount) {
        HlAmount = hlAmount;
    }

    public String getRcAmount() {
        return RcAmount;
    }

    public void setRcAmount(String rcAmount) {
        RcAmount = rcAmount;
    }

    public List<CashsListBean> getCashsList() {
        // Returns the stored list itself rather than a copy, so changes made through it show in
        // this object; it is null if never set.
        return CashsList;
    }

    public void setCashsList(List<CashsListBean> cashsList) {
        CashsList = cashsList;
    }

    public static class CashsListBean implements Serializable{

        private String bankUser;
        private String bankNumView;
        private String bankGUID;
        private String bankName;
        private String bankNum;
        private String UserName;

        public String getBankUser() {
            return bankUser;
        }

        public void setBankUser(String bankUser) {
            this.bankUser = bankUser;
        }

        public String getBankNumView() {
            return bankNumView;
        }

        public void setBankNumView(String bankNumView) {
            this.bankNumView = bankNumView;
        }

        public String getBankGUID() {
            return bankGUID;
        }

        public void setBankGUID(String bankGUID) {
            this.bankGUID = bankGUID;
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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
