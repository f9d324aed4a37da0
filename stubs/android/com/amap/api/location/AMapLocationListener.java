// Stand-in for AMap's location SDK (com.amap.api:location), with only the members the app calls:
// the real client finds no fix under Robolectric (it needs its location service and AMap's servers).
package com.amap.api.location;

/**
 * Gets the fix that the client found, or the reason it found none.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
