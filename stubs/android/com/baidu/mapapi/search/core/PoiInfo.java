// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves, with only
// the members the app calls.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * A place: its name, address, city, district (area) and point.
 */
public class PoiInfo implements Parcelable {

    public LatLng location;
    public String address;
    public String name;
    public String city;
    public String area;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(location, flags);
        out.writeString(address);
        out.writeString(name);
        out.writeString(city);
        out.writeString(area);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo poi = new PoiInfo();
            poi.location = in.readParcelable(LatLng.class.getClassLoader());
            poi.address = in.readString();
            poi.name = in.readString();
            poi.city = in.readString();
            poi.area = in.readString();
            return poi;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
