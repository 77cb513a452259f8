// Stands in for the map SDK's com.naver.maps.map.NaverMap (not served). Nothing is drawn: the map
// keeps its camera (in the transform g), content padding, options and the overlays put on it, and
// moveCamera resolves a camera update against them at once (no animation). Fields and one-letter
// methods are the SDK's internals that its own view code (app.map) reaches; they have no public name.
package com.naver.maps.map;

import android.content.Context;
import android.location.Location;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.LocationOverlay;
import com.naver.maps.map.overlay.Overlay;

import app.map.CameraTracker;
import app.map.CameraTransform;
import app.map.CameraUpdate;
import app.map.MapStyleManager;
import app.map.MathUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NaverMap {
    public static final CameraPosition DEFAULT_CAMERA_POSITION = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);

    public final NativeMapView d;
    public final UiSettings e;
    public final Projection f_4;
    public final CameraTransform g;
    public final MapStyleManager h;
    public final IndoorMap i;
    public final CameraTracker j;
    public final LocationOverlay k;
    /** Enabled layer groups. */
    public final HashSet<String> m = new HashSet<>();
    /** Lite mode. */
    public boolean n_3;
    public int o;
    public int p;
    /** The overlays whose map is this one, in the order they were added. */
    public final List<Overlay> overlays = new ArrayList<>();

    public NaverMap(Context context, NativeMapView nativeMapView, MapControlsView controlsView) {
        this.d = nativeMapView;
        this.e = new UiSettings(controlsView, context.getResources().getDisplayMetrics().density);
        this.f_4 = new Projection(this);
        this.g = new CameraTransform(this, nativeMapView);
        this.h = new MapStyleManager(this, nativeMapView);
        this.i = new IndoorMap();
        this.j = new CameraTracker(this);
        this.k = new LocationOverlay();
    }

    public UiSettings getUiSettings() {
        return e;
    }

    public Projection getProjection() {
        return f_4;
    }

    public LocationOverlay getLocationOverlay() {
        return k;
    }

    public CameraPosition getCameraPosition() {
        return g.position;
    }

    /** Moves the camera to the position at once, as a developer move (reason 0). */
    public void setCameraPosition(CameraPosition position) {
        moveCamera(new CameraUpdate.PositionUpdate(position));
    }

    /**
     * Resolves the update against the current camera and applies it at once: the zoom stays within
     * the zoom limits, the tilt within 0..60 and the bearing within -180..180. The update's flags
     * are the reason reported to the camera change listeners.
     */
    public void moveCamera(CameraUpdate update) {
        CameraUpdate.CameraPose pose = update.resolve(this);
        CameraPosition current = g.position;
        LatLng target = pose.target != null ? pose.target : current.target;
        double zoom = Double.isNaN(pose.zoom) ? current.zoom : MathUtils.clamp(pose.zoom, g.zoomLimits.getMinZoom(), g.zoomLimits.getMaxZoom());
        double tilt = Double.isNaN(pose.tilt) ? current.tilt : MathUtils.clamp(pose.tilt, 0.0, 60.0);
        double bearing = Double.isNaN(pose.bearing) ? current.bearing : CameraUpdate.normalize(pose.bearing);
        g.position = new CameraPosition(target, zoom, tilt, bearing);
        // The move is always reported with animated false, even for an update whose animation is
        // set (such as Easing from the zoom buttons); the SDK animates such moves and reports them
        // as animated.
        g.dispatchCameraChange(update.flags, false);
        g.dispatchCameraIdle();
        // The finish callback runs before moveCamera returns, whereas in the SDK an animated move
        // returns at once and calls it only when the animation ends.
        if (update.finishCallback != null) {
            update.finishCallback.onFinish();
        }
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        int[] padding = g.contentPadding;
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public int[] getContentPadding() {
        return g.contentPadding.clone();
    }

    public MapType getMapType() {
        return d.mapType == null ? MapType.Basic : MapType.valueOf(Character.toUpperCase(d.mapType.charAt(0)) + d.mapType.substring(1));
    }

    public void setLayerGroupEnabled(String group, boolean enabled) {
        if (enabled) {
            m.add(group);
        } else {
            m.remove(group);
        }
    }

    /** Start-up after the options are applied: the native map has nothing to load here. */
    public void a() {
    }

    /** Reloads the style; nothing is drawn here. */
    public void e() {
    }

    /** Asks for a new frame; nothing is drawn here. */
    public void f() {
    }

    /** Height of the map view in pixels. */
    public int h() {
        return d.height;
    }

    /** Width of the map view in pixels. */
    public int j() {
        return d.width;
    }

    public enum MapType {
        Basic, Navi, Satellite, Hybrid, Terrain, None
    }

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnLocationChangeListener {
        void onLocationChange(Location location);
    }
}
