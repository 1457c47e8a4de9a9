/*
 * Holds two independent ints, buyCount and maxHatchAmount, each 0 until set. The class enforces no
 * relation or range between them.
 */
package rw.android.com.qz.model;

public class GetMaxHatchAmountData {

    private int buyCount;
    private int maxHatchAmount;

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getMaxHatchAmount() {
        return maxHatchAmount;
    }

    public void setMaxHatchAmount(int maxHatchAmount) {
        this.maxHatchAmount = maxHatchAmount;
    }
}
