/*
 * Holds one log record: ids, a date string, a float amount, source details and an int status. All
 * are plain fields, read and overwritten through accessors that do no checking.
 */
package rw.android.com.qz.model;

public class CoinsLogsData {

    private String LogRecordGUID;
    private String UserGUID;
    private String CzDate;
    /**
     * The amount is held as a float, so it is single-precision, and it reads 0.0 until set.
     */
    private float CurrencyCzNumber;
    private String SourceUser;
    private String SourceType;
    /**
     * Status reads 0 until set.
     */
    private int Status;

    public String getLogRecordGUID() {
        return LogRecordGUID;
    }

    public void setLogRecordGUID(String LogRecordGUID) {
        this.LogRecordGUID = LogRecordGUID;
    }

    public String getUserGUID() {
        return UserGUID;
    }

    public void setUserGUID(String UserGUID) {
        this.UserGUID = UserGUID;
    }

    /**
     * CzDate is returned as stored text; nothing here parses or formats it.
     */
    public String getCzDate() {
        return CzDate;
    }

    public void setCzDate(String CzDate) {
        this.CzDate = CzDate;
    }

    public float getCurrencyCzNumber() {
        return CurrencyCzNumber;
    }

    public void setCurrencyCzNumber(float CurrencyCzNumber) {
        this.CurrencyCzNumber = CurrencyCzNumber;
    }

    public String getSourceUser() {
        return SourceUser;
    }

    public void setSourceUser(String SourceUser) {
        this.SourceUser = SourceUser;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String SourceType) {
        this.SourceType = SourceType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
