package rw.android.com.qz.bean;

import rw.android.com.qz.util.PinyinUtil;

/**
 * One city of a letter-indexed city list. Sorted by the first letter of the name's pinyin; a name
 * that does not start with a letter goes under "#".
 */
public class CityBean implements Comparable<CityBean> {

    private String city_name;
    private String city_code;
    private String longitude;
    private String latitude;

    public CityBean() {
    }

    public CityBean(String city_name, String city_code) {
        this.city_name = city_name;
        this.city_code = city_code;
    }

    public CityBean(String city_name, String city_code, String longitude, String latitude) {
        this(city_name, city_code);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /** Upper-case pinyin of the name, "" for no name. */
    private String getPinyin() {
        return city_name == null ? "" : PinyinUtil.toPinyin(city_name).toUpperCase();
    }

    /** "A" to "Z" from the name's pinyin, or "#"; never null or empty. */
    public String getFirstLetter() {
        String pinyin = getPinyin();
        if (pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z') {
            return pinyin.substring(0, 1);
        }
        return "#";
    }

    @Override
    public int compareTo(CityBean other) {
        int byLetter = getFirstLetter().compareTo(other.getFirstLetter());
        return byLetter != 0 ? byLetter : getPinyin().compareTo(other.getPinyin());
    }
}
