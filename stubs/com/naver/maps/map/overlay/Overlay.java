// Stands in for the map SDK's com.naver.maps.map.overlay.Overlay (not served): an overlay is on
// the map it was last given; the map keeps the list of its overlays. Nothing is drawn.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    private NaverMap map;

    public NaverMap getMap() {
        return map;
    }

    /** Puts the overlay on the map, or takes it off with null. */
    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }
        if (this.map != null) {
            this.map.overlays.remove(this);
        }
        this.map = map;
        if (map != null) {
            map.overlays.add(this);
        }
    }
}
