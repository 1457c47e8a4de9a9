/*
 * Province record holding a code, a name and a sort letter, each with a plain getter and setter
 * and no validation.
 */
package rw.android.com.qz.bean;

public class ProvinceBean {


    private String Province_code;
    private String province_name;
    private String sortLetters;//首字母


    public String getProvince_code() {
        return Province_code;
    }

    public void setProvince_code(String province_code) {
        Province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
