/* Stand-in for the Baidu location SDK (a location device): only the members this app calls.
 * No device or network: once started, the client reports one fix to its listeners on the main
 * thread, and again on each requestLocation while started. The fix is a fixed place, which the
 * system properties baidu.location.lat, .lng, .province, .city, .district and .street override
 * (a test may set them). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentFix();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentFix() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.lat", "30.274085")));
        location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.lng", "120.155070")));
        if (option.isNeedAddress) {
            location.setAddress(System.getProperty("baidu.location.province", "浙江省"),
                    System.getProperty("baidu.location.city", "杭州市"),
                    System.getProperty("baidu.location.district", "西湖区"),
                    System.getProperty("baidu.location.street", "文三路"));
        }
        if (option.isNeedLocationPoiList) {
            location.setPoiList(new ArrayList<Poi>());
        }
        return location;
    }
}
