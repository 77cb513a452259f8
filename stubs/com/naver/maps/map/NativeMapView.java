// Stands in for the map SDK's native map (an internal with no public name; the one-letter members
// are the ones its view code calls). No native library: it keeps the values it is given, the view
// size, the extent and zoom limits, map type and display settings.
package com.naver.maps.map;

import android.content.Context;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.renderer.MapRenderer;

import app.map.MapInitializer;

public final class NativeMapView {
    public final MapRenderer renderer;
    /** True once destroyed. */
    public boolean i;
    /** Display density. */
    public final float d_5;
    public int width;
    public int height;
    public Object cache;
    public LatLngBounds extent;
    public double minZoom = 0.0;
    public double maxZoom = 21.0;
    public String mapType;
    public boolean nightMode;
    public float buildingHeight = 1.0F;
    public float lightness;
    public float symbolScale = 1.0F;
    public float symbolPerspectiveRatio = 1.0F;
    public int indoorFocusRadius;
    public int backgroundColor;
    public int backgroundResource;

    public NativeMapView(Context context, MapInitializer initializer, MapRenderer renderer, String nativeConfig) {
        this.renderer = renderer;
        this.d_5 = context.getResources().getDisplayMetrics().density;
    }

    public void q(Object cache) {
        this.cache = cache;
    }

    /** The view's size. */
    public void i(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void l(LatLngBounds extent) {
        this.extent = extent;
    }

    public LatLngBounds H() {
        return extent;
    }

    public void f(double minZoom) {
        this.minZoom = minZoom;
    }

    public double I() {
        return minZoom;
    }

    public void s(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double J() {
        return maxZoom;
    }

    public void y(String mapType) {
        this.mapType = mapType;
    }

    public void v(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean N() {
        return nightMode;
    }

    public void g(float buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    public float O() {
        return buildingHeight;
    }

    public void t(float lightness) {
        this.lightness = lightness;
    }

    public float P() {
        return lightness;
    }

    public void w(float symbolScale) {
        this.symbolScale = symbolScale;
    }

    public float Q() {
        return symbolScale;
    }

    public void B(float symbolPerspectiveRatio) {
        this.symbolPerspectiveRatio = symbolPerspectiveRatio;
    }

    public float R() {
        return symbolPerspectiveRatio;
    }

    public void F(int indoorFocusRadius) {
        this.indoorFocusRadius = indoorFocusRadius;
    }

    public void x(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void C(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }
}
