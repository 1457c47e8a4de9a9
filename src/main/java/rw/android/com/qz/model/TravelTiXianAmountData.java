/*
 * Carries two text values and a list of AccountListBean entries, each made of four text values,
 * all through plain getters and setters with no checks. getAccountList returns the stored list
 * itself and is null until set.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TravelTiXianAmountData {
    /**
     * EnableAmount is text, so it must be parsed before any numeric use, and it may be null.
     */
    private String EnableAmount;
    private String FeeMark;
    private List<AccountListBean> AccountList;

    public String getEnableAmount() {
        return EnableAmount;
    }

    public void setEnableAmount(String enableAmount) {
        EnableAmount = enableAmount;
    }

    public String getFeeMark() {
        return FeeMark;
    }

    public void setFeeMark(String feeMark) {
        FeeMark = feeMark;
    }

    public List<AccountListBean> getAccountList() {
        return AccountList;
    }

    public void setAccountList(List<AccountListBean> AccountList) {
        this.AccountList = AccountList;
    }

    public static class AccountListBean {
        private String PaymentCodeGUID;
        private String PayType;
        private String PayName;
        private String PayID;

        public String getPaymentCodeGUID() {
            return PaymentCodeGUID;
        }

        public void setPaymentCodeGUID(String paymentCodeGUID) {
            PaymentCodeGUID = paymentCodeGUID;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getPayName() {
            return PayName;
        }

        /**
         * The parameter has the field's exact name, so this is required here. setPayType and
         * setPaymentCodeGUID use parameters that differ from their fields in case, so they assign
         * without it.
         */
        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public String getPayID() {
            return PayID;
        }

        public void setPayID(String PayID) {
            this.PayID = PayID;
        }
    }
}
