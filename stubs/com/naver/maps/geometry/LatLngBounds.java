// Stands in for the map SDK's com.naver.maps.geometry.LatLngBounds (not served): a box of two
// corners, its centre and its four corners.
package com.naver.maps.geometry;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLngBounds implements Parcelable {
    public final LatLng southWest;
    public final LatLng northEast;

    /** Either corner order is accepted; the box spans both points. */
    public LatLngBounds(LatLng a, LatLng b) {
        this.southWest = new LatLng(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude));
        this.northEast = new LatLng(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude));
    }

    public LatLng getCenter() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2.0, (southWest.longitude + northEast.longitude) / 2.0);
    }

    /** The four corners, counter-clockwise from the south-west one. */
    public LatLng[] toPolygon() {
        return new LatLng[]{southWest, new LatLng(southWest.latitude, northEast.longitude), northEast,
                new LatLng(northEast.latitude, southWest.longitude)};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(southWest, flags);
        dest.writeParcelable(northEast, flags);
    }

    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel in) {
            ClassLoader loader = LatLng.class.getClassLoader();
            return new LatLngBounds((LatLng) in.readParcelable(loader), (LatLng) in.readParcelable(loader));
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };
}
