/*
 * Holds one int, oilCardValue, which reads 0 until the setter assigns it.
 */
package rw.android.com.qz.model;

public class OilCardData {

    private int oilCardValue;

    public int getOilCardValue() {
        return oilCardValue;
    }

    public void setOilCardValue(int oilCardValue) {
        this.oilCardValue = oilCardValue;
    }
}
