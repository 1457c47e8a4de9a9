/*
 * Holds a draw result: a nullable Boolean flag, an id string and an award string.
 */
package rw.android.com.qz.model;

public class LuckdrawData {

    private Boolean IsLuck;
    private String LuckdrawGUID;
    private String Award;

    /**
     * Returns the Boolean wrapper, which is null until set; unboxing it to boolean at that point
     * throws NullPointerException.
     */
    public Boolean getLuck() {
        return IsLuck;
    }

    public void setLuck(Boolean isLuck) {
        IsLuck = isLuck;
    }

    public String getLuckdrawGUID() {
        return LuckdrawGUID;
    }

    public void setLuckdrawGUID(String LuckdrawGUID) {
        this.LuckdrawGUID = LuckdrawGUID;
    }

    public String getAward() {
        return Award;
    }

    public void setAward(String Award) {
        this.Award = Award;
    }
}
