// Stand-in for AMap's location SDK (com.amap.api:location), with only the members the app calls:
// the real client finds no fix under Robolectric (it needs its location service and AMap's servers).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device once: takes the last known position of the device's GPS or network provider
 * and names the district nearest to it from a small table of district centres (AMap names it from
 * its servers). The listener gets the fix on the main thread.
 */
public class AMapLocationClient {

    /** district, latitude, longitude */
    private static final Object[][] DISTRICTS = {
            {"小店区", 37.74, 112.56}, {"迎泽区", 37.86, 112.56}, {"路北区", 39.63, 118.2},
            {"东胜区", 39.82, 109.96}, {"东港区", 35.42, 119.46}, {"浦东新区", 31.22, 121.54}};

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation fix = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    /** Lets go of the listener; a fix still on its way is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return new AMapLocation(12, "没有可用的位置", null);
        }
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] district : DISTRICTS) {
            double dLat = (Double) district[1] - location.getLatitude();
            double dLon = (Double) district[2] - location.getLongitude();
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = district;
            }
        }
        return new AMapLocation(0, "success", (String) nearest[0]);
    }
}
