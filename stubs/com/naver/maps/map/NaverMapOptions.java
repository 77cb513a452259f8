// Stands in for the map SDK's com.naver.maps.map.NaverMapOptions (not served): the options a map
// view starts with. The SDK's own view code (app.map) reads the fields directly.
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.naver.maps.geometry.LatLngBounds;

import java.util.HashSet;
import java.util.Set;

public class NaverMapOptions {
    public int fpsLimit;
    public String nativeConfig;
    public LatLngBounds extent;
    public double minZoom = 0.0;
    public double maxZoom = 21.0;
    public int[] contentPadding = new int[4];
    public int defaultAnimationDuration = 200;
    public CameraPosition cameraPosition;
    /** Negative: the map takes its default. */
    public int pickTolerance = -1;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    public float scrollGesturesFriction = 0.088F;
    public float zoomGesturesFriction = 0.12375F;
    public float rotateGesturesFriction = 0.19333F;
    public boolean compassEnabled = true;
    public boolean scaleBarEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean indoorLevelPickerEnabled;
    public boolean locationButtonEnabled;
    public boolean logoEnabled = true;
    public boolean logoClickEnabled = true;
    public int logoGravity = Gravity.BOTTOM | Gravity.START;
    public int[] logoMargin;
    public String mapStyle;
    public boolean indoorEnabled;
    public NaverMap.MapType mapType = NaverMap.MapType.Basic;
    public Set<String> enabledLayerGroups = new HashSet<>();
    public boolean liteModeEnabled;
    public boolean nightModeEnabled;
    public float buildingHeight = 1.0F;
    public float lightness;
    public float symbolScale = 1.0F;
    public float symbolPerspectiveRatio = 1.0F;
    /** Negative: the map takes its default. */
    public int indoorFocusRadius = -1;
    public int backgroundColor = 0xFFF8F8F8;
    public int backgroundResource;
    public boolean useVulkanView;
    public boolean useTextureView;
    public boolean msaaEnabled;
    public boolean translucentTextureSurface;
    public boolean zOrderMediaOverlay;
    public boolean preserveEglContextOnPause = true;

    public NaverMapOptions() {
        enabledLayerGroups.add("building");
    }

    /** Options from a layout's attributes; no map attributes are declared here, so the defaults. */
    public static NaverMapOptions fromAttributes(Context context, AttributeSet attrs) {
        return new NaverMapOptions();
    }
}
