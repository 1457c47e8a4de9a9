/*
 * Starts the Baidu location SDK as soon as it is constructed and keeps the latest fix. Each result
 * reaches LocationReceiver. It copies address parts, points of interest and coordinates into this
 * object, pushes latitude, longitude and city into MyApplication, then calls the optional
 * LocationCallback. With a scan span set, fixes repeat, so the fields and the application values
 * are overwritten on each one.
 */
package rw.android.com.qz.util;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.List;

import rw.android.com.qz.MyApplication;

/**
 * Desc:位置获取
 */
public class LocationHelper {

    /**
     * Coordinates of the last fix, in the bd09ll system set in buildOption; both are 0 until a fix
     * arrives.
     */
    private double longitude;
    private double latitude;
    /**
     * Address fields keep their previous value whenever a fix reports them empty.
     */
    private String province;
    private String city;
    private String district;
    private String street;
    private String addr;
    private List<Poi> poiList;
    private LocationClient locationClient;
    private LocationCallback callback;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Construction alone starts the location client, so a callback set afterwards misses any fix
     * delivered before setCallback.
     */
    public LocationHelper() {
        initLocation();
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }

    /**
     * The option and listener are set before start, so the first fix already uses the options and
     * reaches LocationReceiver.
     */
    private void initLocation() {
        locationClient = new LocationClient(MyApplication.getInstance());
        locationClient.setLocOption(buildOption());
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.requestLocation();
        locationClient.start();
    }

    /**
     * Asks for high-accuracy mode with GPS, bd09ll coordinates, full address and the POI list,
     * repeating every 30000 ms (30 * 1000). The option is also applied to the client here, so
     * locationClient must exist before this is called.
     */
    private LocationClientOption buildOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setScanSpan(30 * 1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        return option;
    }

    /**
     * Runs for every fix the client delivers and writes into the enclosing helper's fields.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (!TextUtils.isEmpty(location.getProvince())) {
                setProvince(location.getProvince());
            }
            if (!TextUtils.isEmpty(location.getCity())) {
                setCity(location.getCity());
            }
            if (!TextUtils.isEmpty(location.getDistrict())) {
                setDistrict(location.getDistrict());
            }
            if (!TextUtils.isEmpty(location.getStreet())) {
                setStreet(location.getStreet());
            }
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                setAddr(location.getAddrStr());
            }
            // Unlike the address fields, the POI list is replaced on every fix, even when the fix
            // has none.
            setPoiList(location.getPoiList());
            if (location.getLatitude() == 0) {
                setLatitude(0);
            } else {
                setLatitude(location.getLatitude());
            }
            if (location.getLongitude() == 0) {
                setLongitude(0);
            } else {
                setLongitude(location.getLongitude());
            }
            // Application-wide values are updated before the callback, so the callback can read
            // them from MyApplication.
            MyApplication.getInstance().setLatitude(getLatitude());
            MyApplication.getInstance().setLongitude(getLongitude());
            MyApplication.getInstance().setCity(getCity());
            if (null != callback) {
                callback.onLocationReceived();
            }
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Signals that a fix has been stored; the data is read back through the getters or
     * MyApplication.
     */
    public interface LocationCallback {
        void onLocationReceived();
    }
}
