/*
 * Holds two strings, LuckdrawName and CreateDate, both null until set and returned exactly as
 * stored, with no date parsing.
 */
package rw.android.com.qz.model;

public class LuckyHistoryData {

    private String LuckdrawName;
    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getLuckdrawName() {
        return LuckdrawName;
    }

    public void setLuckdrawName(String LuckdrawName) {
        this.LuckdrawName = LuckdrawName;
    }
}
