// Stand-in for AMap's location SDK (com.amap.api:location), with only the members the app calls:
// the real client finds no fix under Robolectric (it needs its location service and AMap's servers).
package com.amap.api.location;

/**
 * A fix: error code 0 and the district it lies in, or a non-zero code and what went wrong.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final String district;

    AMapLocation(int errorCode, String errorInfo, String district) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getDistrict() {
        return district;
    }
}
