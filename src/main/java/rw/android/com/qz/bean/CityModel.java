/*
 * Plain holder for one city, sitting between ProvinceModel's city list and its own district list.
 * Nothing here checks or fills values, so an unset list stays null.
 */
package rw.android.com.qz.bean;

import java.util.List;

/**
 * A city of the bundled address data: its name, zip code and districts.
 */
public class CityModel {

    private String name;
    private String zipcode;
    private List<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
