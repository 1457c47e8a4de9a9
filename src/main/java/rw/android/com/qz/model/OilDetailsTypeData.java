/*
 * Holds a single oilType string, null until set and returned as stored.
 */
package rw.android.com.qz.model;

public class OilDetailsTypeData {

    private String oilType;

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }
}
