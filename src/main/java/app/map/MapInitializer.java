/*
 * Builds the map once its rendering surface exists and applies its starting settings. The
 * constructor derives the renderer's frame interval and creates the native map view. initMap
 * creates the NaverMap, notifies the ready listener and attaches a cache. It then applies either
 * the supplied options or a saved Bundle, places the location overlay, runs the queued ready
 * callbacks and announces the starting camera. initFromOptions and restoreState set the same
 * camera, gesture, control and display properties, one from NaverMapOptions and one from fixed
 * Bundle keys.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.renderer.MapRenderer;

import app.map.storage.cache.CacheFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapInitializer {
    public final Context context;
    public final NaverMapOptions options;

    public int fps;

    public NativeMapView nativeMapView;
    public MapRenderer renderer;
    /**
     * Null until initMap runs; once it is set, later initMap calls do nothing.
     */
    public NaverMap map;
    public final MapControlsView controlsView;
    /**
     * When non-null at initMap time, the map is restored from this Bundle instead of from options,
     * so it must be assigned before initMap runs.
     */
    public Bundle savedState;
    /**
     * Called with the new map before options or saved state are applied, and before the queued
     * callbacks.
     */
    public final OnMapReadyCallback readyListener;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callbacks waiting for the map. initMap calls each one and then empties the list. Being
     * copy-on-write, the list can be iterated without ConcurrentModificationException while other
     * code adds to it.
     */
    public final List<OnMapReadyCallback> readyCallbacks = new CopyOnWriteArrayList<>();

    public MapInitializer(Context context, NaverMapOptions options, MapRenderer renderer, MapControlsView controlsView, OnMapReadyCallback readyListener) {
        this.context = context;
        this.options = options;
        this.renderer = renderer;
        this.controlsView = controlsView;
        this.readyListener = readyListener;

        // fps sets the renderer's interval e below by integer division: 60 gives 16666666 ns and
        // 30 gives 33333333. Zero or a negative value maps to 0, so there is never a division by
        // zero.
        fps = options.fpsLimit;
        // frame interval in nanoseconds
        this.renderer.e = fps <= 0 ? 0 : 1000000000 / fps;
        // The native view is created here, before any surface exists, and receives this
        // initializer and the renderer.
        nativeMapView = new NativeMapView(context, this, renderer, options.nativeConfig);
    }

    public void initMap() {
        // Runs only while a native view exists and no map has been made yet, so a second call, for
        // example after the surface is recreated, changes nothing.
        if (nativeMapView != null && map == null) {
            map = new NaverMap(context, nativeMapView, controlsView);
            // The listener sees the map before any settings are applied. A listener such as
            // MapComponentBinder sets controls.u here, and the control toggles applied below pass
            // that value to setMap.
            if (readyListener != null) {
                readyListener.onMapReady(map);
            }
            // The cache is attached before any camera or style is applied.
            nativeMapView.q(CacheFactory.getInstance(context).create());
            // Saved state wins whenever it is present, so options such as the starting camera are
            // ignored after a restore.
            if (savedState == null) {
                initFromOptions(map, options);
            } else {
                restoreState(map, savedState);
            }
            map.a();
            // The overlay starts at the camera target that was just applied, which is why it comes
            // after the settings step.
            map.getLocationOverlay().setPosition(map.getCameraPosition().target);
            map.getLocationOverlay().setMap(map);
            // Queued callbacks run after the overlay is attached, so they see a configured map;
            // clearing the list afterwards means each one runs only once.
            for (OnMapReadyCallback readyCallback : readyCallbacks) {
                readyCallback.onMapReady(map);
            }
            readyCallbacks.clear();
            // Reports the starting camera as a change (arguments 0 and false) and then as idle, so
            // camera listeners learn the initial position without any real move.
            CameraTransform cameraTransform = map.g;
            cameraTransform.dispatchCameraChange(0, false);
            cameraTransform.dispatchCameraIdle();
            CameraTracker cameraTracker = map.j;
            // The null check stops the tracker from adding a second CameraChangeListener to the
            // camera transform's listener list.
            if (cameraTracker.cameraListener == null) {
                CameraChangeListener listener = new CameraChangeListener(cameraTracker);
                cameraTracker.cameraListener = listener;
                cameraTracker.map.g.cameraChangeListeners.add(listener);
            }
        }
    }

    /**
     * Applies options in a fixed order: extent, zoom limits, padding and camera first, then
     * gestures and controls, then style and display properties.
     */
    private static void initFromOptions(NaverMap naverMap, NaverMapOptions options) {
        CameraTransform cameraTransform = naverMap.g;
        cameraTransform.nativeMapView.l(options.extent);
        // Both zoom limits go through MathUtils.clamp with bounds 0.0 and 21.0 before they reach
        // the native view.
        cameraTransform.nativeMapView.f(MathUtils.clamp(options.minZoom, 0.0, 21.0));
        cameraTransform.nativeMapView.s(MathUtils.clamp(options.maxZoom, 0.0, 21.0));
        // contentPadding is read at indexes 0 to 3, so the array needs at least four entries.
        naverMap.setContentPadding(options.contentPadding[0], options.contentPadding[1], options.contentPadding[2], options.contentPadding[3]);
        cameraTransform.defaultAnimationDuration = options.defaultAnimationDuration;
        // Falls back to NaverMap.DEFAULT_CAMERA_POSITION when no position is given or when its
        // target is not valid.
        naverMap.setCameraPosition(options.cameraPosition == null || !options.cameraPosition.target.isValid() ? NaverMap.DEFAULT_CAMERA_POSITION : options.cameraPosition);

        // For a negative pickTolerance, twice the density is rounded: a density of 2.625 gives
        // 5.25, which is stored as 5.
        UiSettings uiSettings = naverMap.getUiSettings();
        // a negative tolerance falls back to the default
        uiSettings.pickTolerance = options.pickTolerance < 0 ? Math.round(uiSettings.density * 2.0F) : options.pickTolerance;
        // Gesture flags and frictions are copied exactly as given, with no range check.
        uiSettings.scrollGesturesEnabled = options.scrollGesturesEnabled;
        uiSettings.zoomGesturesEnabled = options.zoomGesturesEnabled;
        uiSettings.tiltGesturesEnabled = options.tiltGesturesEnabled;
        uiSettings.rotateGesturesEnabled = options.rotateGesturesEnabled;
        uiSettings.stopGesturesEnabled = options.stopGesturesEnabled;
        uiSettings.scrollGesturesFriction = options.scrollGesturesFriction;
        uiSettings.zoomGesturesFriction = options.zoomGesturesFriction;
        uiSettings.rotateGesturesFriction = options.rotateGesturesFriction;
        MapControlsView controls;
        // Each toggle stores its flag on uiSettings. When a controls view exists, it attaches that
        // control to controls.u if the flag is enabled, or to null if it is disabled. Without a
        // controls view, only the flag is kept.
        uiSettings.compassEnabled = options.compassEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.o.setMap(uiSettings.compassEnabled ? controls.u : null);
        }
        uiSettings.scaleBarEnabled = options.scaleBarEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.p.setMap(uiSettings.scaleBarEnabled ? controls.u : null);
        }
        uiSettings.zoomControlEnabled = options.zoomControlEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.q.setMap(uiSettings.zoomControlEnabled ? controls.u : null);
        }
        uiSettings.indoorLevelPickerEnabled = options.indoorLevelPickerEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.s.setMap(uiSettings.indoorLevelPickerEnabled ? controls.u : null);
        }
        uiSettings.locationButtonEnabled = options.locationButtonEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.r.setMap(uiSettings.locationButtonEnabled ? controls.u : null);
        }
        uiSettings.logoEnabled = options.logoEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.t.setMap(uiSettings.logoEnabled ? controls.u : null);
        }
        // This only changes whether the logo view t accepts clicks, not whether it is shown.
        uiSettings.logoClickEnabled = options.logoClickEnabled;
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.t.setClickable(uiSettings.logoClickEnabled);
        }
        // A gravity of 0 leaves the logo's layout gravity as it is. The cast expects
        // FrameLayout.LayoutParams on the logo view, and any other type throws ClassCastException.
        if (options.logoGravity != 0) {
            controls = uiSettings.controlsView;
            if (controls != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controls.t.getLayoutParams();
                layoutParams.gravity = options.logoGravity;
                controls.t.setLayoutParams(layoutParams);
            }
        }
        // A null array leaves the margin unchanged; otherwise indexes 0 to 3 are used.
        int[] logoMargin = options.logoMargin;
        if (logoMargin != null) {
            uiSettings.setLogoMargin(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
        }

        // The style name is written directly to h.style, and h.map.e() is then called.
        naverMap.h.style = options.mapStyle;
        naverMap.h.map.e();
        naverMap.i.setEnabled(options.indoorEnabled);
        naverMap.d.y(options.mapType.name().toLowerCase(Locale.ENGLISH));
        naverMap.f();
        // Groups in the set are only switched on; groups not listed keep whatever state they had.
        Iterator<String> it = options.enabledLayerGroups.iterator();
        while (it.hasNext()) {
            naverMap.setLayerGroupEnabled(it.next(), true);
        }
        boolean liteModeEnabled = options.liteModeEnabled;
        // e() runs only when the lite-mode flag actually changes.
        if (naverMap.n_3 != liteModeEnabled) {
            naverMap.n_3 = liteModeEnabled;
            naverMap.e();
        }
        // Each display property is passed to d and followed by f(), one pair per property.
        naverMap.d.v(options.nightModeEnabled);
        naverMap.f();
        naverMap.d.g(options.buildingHeight);
        naverMap.f();
        naverMap.d.t(options.lightness);
        naverMap.f();
        naverMap.d.w(options.symbolScale);
        naverMap.f();
        naverMap.d.B(options.symbolPerspectiveRatio);
        naverMap.f();
        // A negative radius is replaced by d.d_5 times 55, rounded: a d_5 of 3.0 gives 165.
        int indoorFocusRadius = options.indoorFocusRadius;
        naverMap.d.F(indoorFocusRadius < 0 ? Math.round(naverMap.d.d_5 * 55.0F) : indoorFocusRadius);
        naverMap.f();
        // The colour and the resource are kept in the map fields p and o before being passed to d.
        naverMap.p = options.backgroundColor;
        naverMap.d.x(naverMap.p);
        naverMap.f();
        naverMap.o = options.backgroundResource;
        naverMap.d.C(naverMap.o);
        naverMap.f();
    }

    /**
     * Does the same job as initFromOptions from a Bundle whose keys are prefixed by the part they
     * belong to. A missing primitive key reads as Bundle's default: 0, 0.0, 0f or false.
     */
    private static void restoreState(NaverMap naverMap, Bundle bundle) {
        CameraTransform cameraTransform = naverMap.g;
        // A missing camera leaves the map's camera as it was created. There is no validity check
        // and no fallback to DEFAULT_CAMERA_POSITION here.
        CameraPosition cameraPosition = (CameraPosition) bundle.getParcelable("Transform00");
        if (cameraPosition != null) {
            naverMap.setCameraPosition(cameraPosition);
        }
        // Here the camera is set before the extent and zoom limits, the reverse of the order in
        // initFromOptions.
        cameraTransform.nativeMapView.l((LatLngBounds) bundle.getParcelable("Transform01"));
        // A missing zoom key reads as 0.0 before it is clamped.
        cameraTransform.nativeMapView.f(MathUtils.clamp(bundle.getDouble("Transform02"), 0.0, 21.0));
        cameraTransform.nativeMapView.s(MathUtils.clamp(bundle.getDouble("Transform03"), 0.0, 21.0));
        int[] intArray = bundle.getIntArray("Transform04");
        // A null padding array leaves the padding unchanged; otherwise four entries are read.
        if (intArray != null) {
            naverMap.setContentPadding(intArray[0], intArray[1], intArray[2], intArray[3]);
        }
        cameraTransform.defaultAnimationDuration = bundle.getInt("Transform05");

        UiSettings uiSettings = naverMap.getUiSettings();
        // The tolerance is used as stored; unlike initFromOptions, there is no fallback for
        // negative values.
        uiSettings.pickTolerance = bundle.getInt("UiSettings00");
        uiSettings.scrollGesturesEnabled = bundle.getBoolean("UiSettings01");
        uiSettings.zoomGesturesEnabled = bundle.getBoolean("UiSettings02");
        uiSettings.tiltGesturesEnabled = bundle.getBoolean("UiSettings03");
        uiSettings.rotateGesturesEnabled = bundle.getBoolean("UiSettings04");
        uiSettings.stopGesturesEnabled = bundle.getBoolean("UiSettings05");
        uiSettings.scrollGesturesFriction = bundle.getFloat("UiSettings06");
        uiSettings.zoomGesturesFriction = bundle.getFloat("UiSettings07");
        uiSettings.rotateGesturesFriction = bundle.getFloat("UiSettings08");
        MapControlsView controls;
        uiSettings.compassEnabled = bundle.getBoolean("UiSettings09");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.o.setMap(uiSettings.compassEnabled ? controls.u : null);
        }
        uiSettings.scaleBarEnabled = bundle.getBoolean("UiSettings10");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.p.setMap(uiSettings.scaleBarEnabled ? controls.u : null);
        }
        uiSettings.zoomControlEnabled = bundle.getBoolean("UiSettings11");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.q.setMap(uiSettings.zoomControlEnabled ? controls.u : null);
        }
        uiSettings.indoorLevelPickerEnabled = bundle.getBoolean("UiSettings12");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.s.setMap(uiSettings.indoorLevelPickerEnabled ? controls.u : null);
        }
        uiSettings.locationButtonEnabled = bundle.getBoolean("UiSettings13");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.r.setMap(uiSettings.locationButtonEnabled ? controls.u : null);
        }
        uiSettings.logoEnabled = bundle.getBoolean("UiSettings14");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.t.setMap(uiSettings.logoEnabled ? controls.u : null);
        }
        uiSettings.logoClickEnabled = bundle.getBoolean("UiSettings15");
        controls = uiSettings.controlsView;
        if (controls != null) {
            controls.t.setClickable(uiSettings.logoClickEnabled);
        }
        // Unlike initFromOptions, the gravity is applied even when it is 0, so a missing key sets
        // gravity 0 on the logo.
        int logoGravity = bundle.getInt("UiSettings16");
        controls = uiSettings.controlsView;
        if (controls != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controls.t.getLayoutParams();
            layoutParams.gravity = logoGravity;
            controls.t.setLayoutParams(layoutParams);
        }
        int[] logoMargin = bundle.getIntArray("UiSettings17");
        if (logoMargin != null) {
            uiSettings.setLogoMargin(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
        }

        naverMap.h.style = bundle.getString("Style00");
        naverMap.h.map.e();
        naverMap.i.setEnabled(bundle.getBoolean("IndoorMap00"));
        // Only the restore path sets the follow mode; a null value leaves the tracker's mode as it
        // was.
        FollowMode followMode = (FollowMode) bundle.getSerializable("LocationTracker00");
        if (followMode != null) {
            naverMap.j.followMode = followMode;
        }
        NaverMap.MapType mapType = (NaverMap.MapType) bundle.getSerializable("NaverMap00");
        // A null map type skips both the type change and its f() call.
        if (mapType != null) {
            naverMap.d.y(mapType.name().toLowerCase(Locale.ENGLISH));
            naverMap.f();
        }
        HashSet layerGroups = (HashSet) bundle.getSerializable("NaverMap01");
        if (layerGroups != null) {
            // Each element of the raw set is read as a String, and, as with options, groups are
            // only switched on.
            for (String layerGroup : (HashSet<String>) layerGroups) {
                naverMap.setLayerGroupEnabled(layerGroup, true);
            }
        }
        boolean liteModeEnabled = bundle.getBoolean("NaverMap02");
        // As with options, e() runs only when the lite-mode flag differs from the current one.
        if (naverMap.n_3 != liteModeEnabled) {
            naverMap.n_3 = liteModeEnabled;
            naverMap.e();
        }
        naverMap.d.v(bundle.getBoolean("NaverMap03"));
        naverMap.f();
        naverMap.d.g(bundle.getFloat("NaverMap04"));
        naverMap.f();
        naverMap.d.t(bundle.getFloat("NaverMap05"));
        naverMap.f();
        naverMap.d.w(bundle.getFloat("NaverMap06"));
        naverMap.f();
        naverMap.d.B(bundle.getFloat("NaverMap07"));
        naverMap.f();
        // As in initFromOptions, the colour and the resource are stored in p and o before being
        // passed to d.
        naverMap.p = bundle.getInt("NaverMap08");
        naverMap.d.x(naverMap.p);
        naverMap.f();
        naverMap.o = bundle.getInt("NaverMap09");
        naverMap.d.C(naverMap.o);
        naverMap.f();
    }
}
