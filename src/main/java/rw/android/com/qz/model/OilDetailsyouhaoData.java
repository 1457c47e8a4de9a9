package rw.android.com.qz.model;

/**
 * One oil grade of the station detail screen, filled by the screen.
 */
public class OilDetailsyouhaoData {

    private String oilName;
    private int oilNo;

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getOilNo() {
        return oilNo;
    }

    public void setOilNo(int oilNo) {
        this.oilNo = oilNo;
    }
}
