/*
 * Holds one text value, SignOrderInfo, which its accessors store and return unchanged.
 */
package rw.android.com.qz.model;

public class TravelPayData {
    private String SignOrderInfo;

    public String getSignOrderInfo() {
        return SignOrderInfo;
    }

    public void setSignOrderInfo(String signOrderInfo) {
        SignOrderInfo = signOrderInfo;
    }
}
