// Stands in for the map SDK's com.naver.maps.map.overlay.LocationOverlay (not served): the
// device-position mark of a map.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class LocationOverlay extends Overlay {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
