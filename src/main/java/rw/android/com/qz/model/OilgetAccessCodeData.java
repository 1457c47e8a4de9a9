/*
 * Holds two strings, AccessCode and AccessUrl, each null until set; neither is checked or derived
 * from the other.
 */
package rw.android.com.qz.model;

public class OilgetAccessCodeData {

    private String AccessCode;
    private String AccessUrl;

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String AccessCode) {
        this.AccessCode = AccessCode;
    }

    public String getAccessUrl() {
        return AccessUrl;
    }

    public void setAccessUrl(String AccessUrl) {
        this.AccessUrl = AccessUrl;
    }
}
