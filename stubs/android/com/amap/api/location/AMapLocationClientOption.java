// Stand-in for AMap's location SDK (com.amap.api:location), with only the members the app calls:
// the real client finds no fix under Robolectric (it needs its location service and AMap's servers).
package com.amap.api.location;

/**
 * How to locate. The stand-in always gives one fix from the device's last known position, which
 * is what the app asks for (high accuracy, once).
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }
}
