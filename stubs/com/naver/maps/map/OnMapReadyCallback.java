// Stands in for the map SDK's com.naver.maps.map.OnMapReadyCallback (not served).
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
