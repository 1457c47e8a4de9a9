/*
 * Holds a payment-type response made of three integer type codes and a list of ListBean entries.
 * Each entry pairs a name and type string with a merchant id and a balance string. Every member is
 * a plain field with a getter and setter, and nothing is validated or derived, so the ints read 0
 * and the list and strings read null until something sets them.
 */
package rw.android.com.qz.model;

import java.util.List;

public class PayTypeListData {
    private int alipayType;
    private int funEarnType;
    private int walletType;
    /**
     * The getter and setter pass this list reference straight through without copying it. A
     * caller's later edits to the list show up here, and a null list stays null.
     */
    private List<ListBean> list;

    public int getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(int alipayType) {
        this.alipayType = alipayType;
    }

    public int getFunEarnType() {
        return funEarnType;
    }

    public void setFunEarnType(int funEarnType) {
        this.funEarnType = funEarnType;
    }

    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The nested class is static, so entries have no link to an enclosing PayTypeListData.
         * Field names keep their capital letters while the accessors define lower-case bean
         * properties such as payName.
         */
        private String PayName;
        private String PayType;
        private int merchantId;
        private String enableBalance;

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getEnableBalance() {
            return enableBalance;
        }

        public void setEnableBalance(String enableBalance) {
            this.enableBalance = enableBalance;
        }
    }
}
