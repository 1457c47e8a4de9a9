/*
 * Holds a single bank name as text, null until set.
 */
package rw.android.com.qz.model;

public class BankListDta {

    private String BankName;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }
}
