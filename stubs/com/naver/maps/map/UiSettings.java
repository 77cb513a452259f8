// Stands in for the map SDK's com.naver.maps.map.UiSettings (not served): the gesture and control
// settings. The SDK's own view code (app.map) reads and writes its fields directly; g (snap the
// bearing to north after a pinch) has no public name.
package com.naver.maps.map;

import android.widget.FrameLayout;

public final class UiSettings {
    public final MapControlsView controlsView;
    public final float density;

    public int pickTolerance;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    public float scrollGesturesFriction;
    public float zoomGesturesFriction;
    public float rotateGesturesFriction;
    public float zoomFlingFriction;
    public float horizontalFlingFriction;
    public boolean compassEnabled = true;
    public boolean scaleBarEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean indoorLevelPickerEnabled;
    public boolean locationButtonEnabled;
    public boolean logoEnabled = true;
    public boolean logoClickEnabled = true;
    public boolean g = true;

    UiSettings(MapControlsView controlsView, float density) {
        this.controlsView = controlsView;
        this.density = density;
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        if (controlsView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controlsView.t.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            controlsView.t.setLayoutParams(layoutParams);
        }
    }
}
