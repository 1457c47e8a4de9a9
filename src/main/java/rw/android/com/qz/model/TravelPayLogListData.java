/*
 * Pairs two text totals and an int flag with a list of PayLogListBean entries, each made of text
 * values and one int. All access goes through plain getters and setters. getPayLogList returns the
 * stored list itself and is null until set, so callers must check before iterating, and any edit
 * to that list changes this object.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TravelPayLogListData {
    /**
     * FrozzeAmount and Wallet are text, so any sum or comparison must parse them first and handle
     * null.
     */
    private String FrozzeAmount;
    private String Wallet;
    private List<PayLogListBean> PayLogList;
    /**
     * An int flag rather than a boolean. It defaults to 0 when never set, and the class gives no
     * meaning to particular values.
     */
    private int isShowFrozzeAmount;

    public String getFrozzeAmount() {
        return FrozzeAmount;
    }

    public void setFrozzeAmount(String frozzeAmount) {
        FrozzeAmount = frozzeAmount;
    }

    public String getWallet() {
        return Wallet;
    }

    public void setWallet(String wallet) {
        Wallet = wallet;
    }

    public List<PayLogListBean> getPayLogList() {
        return PayLogList;
    }

    public void setPayLogList(List<PayLogListBean> PayLogList) {
        this.PayLogList = PayLogList;
    }

    public int getIsShowFrozzeAmount() {
        return isShowFrozzeAmount;
    }

    public void setIsShowFrozzeAmount(int isShowFrozzeAmount) {
        this.isShowFrozzeAmount = isShowFrozzeAmount;
    }

    public static class PayLogListBean {

        private String PayOrderNo;

        private String PayAmount;

        private String PayTime;

        /**
         * card_type is text here, while TravelCardInfoData.UserInfoBean keeps a field of the same
         * name as an int, so the two cannot be assigned to each other directly.
         */
        private String card_type;
        private String FailReason;
        private String BonuNickName;

        /**
         * PayResult is an int and PayResultDesc is separate text. Nothing keeps the two in step,
         * so setting one leaves the other unchanged.
         */
        private int PayResult;
        private String PayResultDesc;
        private String PayType;

        private String PayMethod;

        public String getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(String payMethod) {
            PayMethod = payMethod;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getPayOrderNo() {
            return PayOrderNo;
        }

        public void setPayOrderNo(String PayOrderNo) {
            this.PayOrderNo = PayOrderNo;
        }

        public int getPayResult() {
            return PayResult;
        }

        public void setPayResult(int PayResult) {
            this.PayResult = PayResult;
        }

        public String getPayResultDesc() {
            return PayResultDesc;
        }

        public void setPayResultDesc(String PayResultDesc) {
            this.PayResultDesc = PayResultDesc;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getFailReason() {
            return FailReason;
        }

        public void setFailReason(String FailReason) {
            this.FailReason = FailReason;
        }

        public String getBonuNickName() {
            return BonuNickName;
        }

        public void setBonuNickName(String BonuNickName) {
            this.BonuNickName = BonuNickName;
        }
    }
}
