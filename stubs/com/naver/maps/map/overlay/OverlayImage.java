// Stands in for the map SDK's com.naver.maps.map.overlay.OverlayImage (not served): an icon given
// by a drawable resource.
package com.naver.maps.map.overlay;

public final class OverlayImage {
    public final int resourceId;

    private OverlayImage(int resourceId) {
        this.resourceId = resourceId;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId);
    }
}
