/*
 * Serializable holder for one scenic spot, so a whole spot can be passed in an Intent or Bundle
 * extra. Every field is a String with plain getters and setters and no checks.
 */
package rw.android.com.qz.bean;

import java.io.Serializable;

/**
 * A scenic spot of the travel service. juli is the distance in metres (may be "").
 */
public class NearbyScenicSpotDataBean implements Serializable {

    private String id;
    private String title;
    /**
     * NearbyScenicItemBinder uses it as a full URL for card type 1 and otherwise puts the travel
     * host in front of it.
     */
    private String img;
    private String keywords;
    /**
     * ScenicSpotDetailsActivity shows its "rmk1" extra as the introduction and its "rmk2" extra as
     * the address.
     */
    private String rmk1;
    private String rmk2;
    private String juli;
    /**
     * Kept as text, the form in which MapActivity places coordinates in its geo: URI.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getRmk1() {
        return rmk1;
    }

    public void setRmk1(String rmk1) {
        this.rmk1 = rmk1;
    }

    public String getRmk2() {
        return rmk2;
    }

    public void setRmk2(String rmk2) {
        this.rmk2 = rmk2;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
