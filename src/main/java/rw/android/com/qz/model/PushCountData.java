/*
 * Pairs an int count, which is 0 until set, with a second total held as a String, so that value
 * reaches callers as text and must be parsed before any arithmetic.
 */
package rw.android.com.qz.model;

public class PushCountData {
    private int DirectPushUserCount;
    private String AllBonuCount;

    public int getDirectPushUserCount() {
        return DirectPushUserCount;
    }

    public void setDirectPushUserCount(int DirectPushUserCount) {
        this.DirectPushUserCount = DirectPushUserCount;
    }

    public String getAllBonuCount() {
        return AllBonuCount;
    }

    public void setAllBonuCount(String AllBonuCount) {
        this.AllBonuCount = AllBonuCount;
    }
}
