/*
 * Hosts a map inside a FrameLayout: the constructor picks a rendering surface, inflates the
 * controls layout and builds a MapInitializer that holds the renderer and, once it exists, the
 * NaverMap. Later calls read from that initializer, so getMapAsync either calls back at once or
 * queues the callback, and saveState copies camera, UI-setting and map state into a Bundle. Input
 * callbacks pass generic motion, touch, key and trackball events to optional delegate fields. Each
 * handler returns true when its delegate acted and otherwise falls back to the FrameLayout
 * behavior.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.renderer.MapRenderer;
import com.naver.maps.map.renderer.vulkan.VulkanMapRenderer;

import app.map.surface.VulkanSurfaceView;

import dev.lordeza.maru.R;

import java.util.Objects;

/*
 * 지도를 표시하는 뷰.
 */
public class NaverMapView extends FrameLayout {

    /**
     * Created once in the constructor, except in edit mode, where the constructor returns early
     * and this stays null; getMapAsync, saveState and onSizeChanged all read it.
     */
    public MapInitializer delegate;
    /**
     * None of the three input delegates is assigned in this class; each event handler checks its
     * delegate for null and, when it is absent, passes the event straight to the superclass.
     */
    public MapWrapper genericMotionDelegate;
    public MapCompassController touchDelegate;
    public MapKeyEventDelegate keyDelegate;

    public NaverMapView(Context context, NaverMapOptions mapOptions) {
        super(context);

        // A null options argument is replaced with options built from no attribute set, so later
        // reads of useVulkanView, msaaEnabled and the other flags never see a null object.
        if (mapOptions == null) {
            mapOptions = NaverMapOptions.fromAttributes(context, null);
        }

        // Layout editors get an empty view with no library init, inflation or renderer, and
        // delegate is left null.
        if (isInEditMode()) {
            return;
        }

        // Library setup runs before inflation and before any renderer or native-backed view is
        // created.
        app.map.init.MapLibraryInitializer.initialize(context);

        inflate(context, R.layout.navermap_map_view, this);
        setContentDescription(context.getString(R.string.navermap_map));
        // FrameLayout skips its own drawing by default; clearing the flag lets this view's draw
        // pass run.
        setWillNotDraw(false);

        MapRenderer mapRenderer = null;
        View view = null;

        // Vulkan 렌더러를 먼저 시도하고, 사용할 수 없으면 TextureView 또는 GL 뷰로 대체합니다.
        if (mapOptions.useVulkanView) {
            view = new VulkanSurfaceView(getContext());
            VulkanMapRenderer vulkanSurfaceRenderer = new VulkanSurfaceRenderer(this, getContext(), (VulkanSurfaceView) view, mapOptions.msaaEnabled, mapOptions.fpsLimit, mapOptions.zOrderMediaOverlay);
            // When i() returns false the Vulkan view is dropped and mapRenderer stays null, so the
            // block below builds a texture or GL renderer instead.
            if (vulkanSurfaceRenderer.i()) {
                mapRenderer = vulkanSurfaceRenderer;
            } else {
                view = null;
            }
        }

        if (mapRenderer == null) {
            // Both fallback renderers get the same msaa and fps limit, but the remaining flags
            // differ: translucentTextureSurface for the texture path, and zOrderMediaOverlay plus
            // preserveEglContextOnPause for the GL path.
            if (mapOptions.useTextureView) {
                TextureView textureView = new TextureView(getContext());
                view = textureView;
                mapRenderer = new MapTextureRenderer(this, getContext(), textureView, mapOptions.msaaEnabled, mapOptions.fpsLimit, mapOptions.translucentTextureSurface);
            } else {
                MapGLView mapGLView = new MapGLView(this, getContext(), mapOptions);
                view = mapGLView;
                mapRenderer = new MapGLRenderer(this, getContext(), mapGLView, mapOptions.msaaEnabled, mapOptions.fpsLimit, mapOptions.zOrderMediaOverlay, mapOptions.preserveEglContextOnPause, mapGLView);
            }
        }

        // Index 0 puts the render surface behind the children inflated from the layout, so the map
        // controls draw on top of the map.
        addView(view, 0);
        MapControlsView mapControlsView = (MapControlsView) findViewById(R.id.navermap_map_controls);
        // The controls view is looked up only after inflation, because it comes from that inflated
        // layout.
        delegate = new MapInitializer(context, mapOptions, mapRenderer, mapControlsView, new MapComponentBinder(this, context, mapControlsView));
    }

    /**
     * {@link NaverMap} 객체를 사용할 수 있을 때 호출되는 콜백을 지정합니다.
     */
    public void getMapAsync(OnMapReadyCallback mapReadyListener) {
        // When the map already exists, the listener runs synchronously inside this call; otherwise
        // it is appended to readyCallbacks. A null listener is ignored.
        MapInitializer mapInitializer = delegate;
        Objects.requireNonNull(mapInitializer);
        if (mapReadyListener != null) {
            NaverMap naverMap = mapInitializer.map;
            if (naverMap != null) {
                mapReadyListener.onMapReady(naverMap);
            } else {
                mapInitializer.readyCallbacks.add(mapReadyListener);
            }
        }
    }

    /**
     * 상태를 저장합니다.
     *
     * @param bundle 상태 저장용 Bundle
     */
    public void saveState(Bundle bundle) {
        MapInitializer mapInitializer = delegate;
        Objects.requireNonNull(mapInitializer);
        // The fps value is written even when no map exists, while everything below needs a
        // non-null map that passes the d.i check.
        bundle.putInt("MapViewDelegate01", mapInitializer.fps);
        NaverMap naverMap = mapInitializer.map;
        // Values are stored under fixed string keys with numbered suffixes; renaming a key or
        // changing its value type changes what a later read of the same Bundle finds.
        if (naverMap != null && !naverMap.d.i) {
            bundle.putBoolean("MapViewDelegate00", true);
            CameraTransform cameraTransform = naverMap.g;
            Objects.requireNonNull(cameraTransform);

            bundle.putParcelable("Transform00", naverMap.getCameraPosition());
            bundle.putParcelable("Transform01", cameraTransform.nativeMapView.H());
            bundle.putDouble("Transform02", cameraTransform.nativeMapView.I());
            bundle.putDouble("Transform03", cameraTransform.nativeMapView.J());
            bundle.putIntArray("Transform04", cameraTransform.contentPadding);
            bundle.putInt("Transform05", cameraTransform.defaultAnimationDuration);
            UiSettings mapUiSettings = naverMap.getUiSettings();
            bundle.putInt("UiSettings00", mapUiSettings.pickTolerance);
            bundle.putBoolean("UiSettings01", mapUiSettings.scrollGesturesEnabled);
            bundle.putBoolean("UiSettings02", mapUiSettings.zoomGesturesEnabled);
            bundle.putBoolean("UiSettings03", mapUiSettings.tiltGesturesEnabled);
            bundle.putBoolean("UiSettings04", mapUiSettings.rotateGesturesEnabled);
            bundle.putBoolean("UiSettings05", mapUiSettings.stopGesturesEnabled);
            bundle.putFloat("UiSettings06", mapUiSettings.scrollGesturesFriction);
            bundle.putFloat("UiSettings07", mapUiSettings.zoomGesturesFriction);
            bundle.putFloat("UiSettings08", mapUiSettings.rotateGesturesFriction);
            bundle.putBoolean("UiSettings09", mapUiSettings.compassEnabled);
            bundle.putBoolean("UiSettings10", mapUiSettings.scaleBarEnabled);
            bundle.putBoolean("UiSettings11", mapUiSettings.zoomControlEnabled);
            bundle.putBoolean("UiSettings12", mapUiSettings.indoorLevelPickerEnabled);
            bundle.putBoolean("UiSettings13", mapUiSettings.locationButtonEnabled);
            bundle.putBoolean("UiSettings14", mapUiSettings.logoEnabled);
            bundle.putBoolean("UiSettings15", mapUiSettings.logoClickEnabled);
            MapControlsView mapControlsView0 = mapUiSettings.controlsView;
            // Gravity and margins come from the layout params of the controls view's t child; with
            // no controls view the gravity is 0 and the margins are {0, 0, 0, 0}.
            bundle.putInt("UiSettings16", mapControlsView0 != null ? ((FrameLayout.LayoutParams) mapControlsView0.t.getLayoutParams()).gravity : 0);

            MapControlsView mapControlsView1 = mapUiSettings.controlsView;
            // Margins are stored in left, top, right, bottom order.
            int[] iArr = mapControlsView1 != null ? new int[]{((FrameLayout.LayoutParams) mapControlsView1.t.getLayoutParams()).leftMargin, ((FrameLayout.LayoutParams) mapControlsView1.t.getLayoutParams()).topMargin, ((FrameLayout.LayoutParams) mapControlsView1.t.getLayoutParams()).rightMargin, ((FrameLayout.LayoutParams) mapControlsView1.t.getLayoutParams()).bottomMargin} : new int[]{0, 0, 0, 0};
            bundle.putIntArray("UiSettings17", iArr);
            bundle.putString("Style00", naverMap.h.style);
            bundle.putBoolean("IndoorMap00", naverMap.i.d);
            bundle.putSerializable("LocationTracker00", naverMap.j.followMode);
            bundle.putSerializable("NaverMap00", naverMap.getMapType());
            bundle.putSerializable("NaverMap01", naverMap.m);
            bundle.putBoolean("NaverMap02", naverMap.n_3);
            bundle.putBoolean("NaverMap03", naverMap.d.N());
            bundle.putFloat("NaverMap04", naverMap.d.O());
            bundle.putFloat("NaverMap05", naverMap.d.P());
            bundle.putFloat("NaverMap06", naverMap.d.Q());
            bundle.putFloat("NaverMap07", naverMap.d.R());
            bundle.putInt("NaverMap08", naverMap.p);
            bundle.putInt("NaverMap09", naverMap.o);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        MapWrapper mapWrapper = genericMotionDelegate;
        if (mapWrapper != null) {
            Objects.requireNonNull(mapWrapper);
            CameraUpdate cameraUpdatev1;
            boolean zV3 = false;
            // Only events from a pointer-class source (bit value 2) with action 8, ACTION_SCROLL,
            // are handled, reading axis 9, AXIS_VSCROLL. For example, a wheel notch giving 1.0
            // zooms in by one level and -1.0 zooms out; any other event leaves zV3 false and
            // reaches super.
            if ((motionEvent.getSource() & 2) == 2 && motionEvent.getActionMasked() == 8) {
                float axisValue = motionEvent.getAxisValue(9);
                NaverMap naverMap = mapWrapper.map;
                PointF pointF = CameraUpdate.DEFAULT_PIVOT;
                CameraUpdateParams CameraUpdateParams = new CameraUpdateParams();
                CameraUpdateParams.zoomBy = axisValue;
                // zoom is set to NaN so that only the relative zoomBy applies, not an absolute
                // zoom level.
                CameraUpdateParams.zoom = Double.NaN;
                cameraUpdatev1 = CameraUpdate.fromParams(CameraUpdateParams);
                // The pivot is the pointer position, so the zoom centers on the spot under the
                // cursor instead of DEFAULT_PIVOT; anchor is cleared.
                cameraUpdatev1.pivot = new PointF(motionEvent.getX(), motionEvent.getY());
                cameraUpdatev1.anchor = null;
                naverMap.moveCamera(cameraUpdatev1);
                zV3 = true;
            }
            if (zV3) {
                return true;
            }
        }
        return super.onGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        MapKeyEventDelegate mapKeyEventDelegate = keyDelegate;
        if (mapKeyEventDelegate != null) {
            Objects.requireNonNull(mapKeyEventDelegate);
            boolean zO = false;
            // Held keys speed up: the first press and the first four repeats move by 10, and from
            // repeat count 5 on, each event moves by 50.
            double d = keyEvent.getRepeatCount() >= 5 ? 50.0 : 10.0;
            switch (i) {
                // Up and down pass offsets (0, d) and (0, -d), and left and right pass (d, 0) and
                // (-d, 0), to CameraUpdate.ofPivot, so opposite keys give opposite signs.
                case KeyEvent.KEYCODE_DPAD_UP:
                    NaverMap naverMap = mapKeyEventDelegate.map;
                    PointF pointF = new PointF(0.0f, (float) d);
                    CameraUpdate cameraUpdateOfPivot = CameraUpdate.ofPivot(pointF);
                    naverMap.moveCamera(cameraUpdateOfPivot);
                    zO = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    NaverMap naverMap2 = mapKeyEventDelegate.map;
                    PointF pointF2 = new PointF((float) d, 0.0f);
                    CameraUpdate cameraUpdateOfPivot2 = CameraUpdate.ofPivot(pointF2);
                    naverMap2.moveCamera(cameraUpdateOfPivot2);
                    zO = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    NaverMap naverMap3 = mapKeyEventDelegate.map;
                    PointF pointF3 = new PointF((float) (-d), 0.0f);
                    CameraUpdate cameraUpdateOfPivot3 = CameraUpdate.ofPivot(pointF3);
                    naverMap3.moveCamera(cameraUpdateOfPivot3);
                    zO = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    NaverMap naverMap4 = mapKeyEventDelegate.map;
                    PointF pointF4 = new PointF(0.0f, (float) (-d));
                    CameraUpdate cameraUpdateOfPivot4 = CameraUpdate.ofPivot(pointF4);
                    naverMap4.moveCamera(cameraUpdateOfPivot4);
                    zO = true;
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Tracking the Enter or center key is what lets the framework deliver
                    // onKeyLongPress for it; the zoom itself happens in onKeyLongPress or onKeyUp.
                    // Other key codes leave zO false and reach super.
                    keyEvent.startTracking();
                    zO = true;
                    break;
                default:
            }

            if (zO) {
                return true;
            }
        }

        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        MapKeyEventDelegate mapKeyEventDelegate = keyDelegate;
        if (mapKeyEventDelegate != null) {
            Objects.requireNonNull(mapKeyEventDelegate);
            boolean zV5 = false;
            // A long press on Enter or center zooms out by one level around the point at half of
            // map.j() and map.h(); with zoom gestures disabled, the event goes to super instead.
            if ((i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER) && mapKeyEventDelegate.settings.zoomGesturesEnabled) {
                PointF pointF = new PointF(mapKeyEventDelegate.map.j() / 2, mapKeyEventDelegate.map.h() / 2);
                NaverMap naverMap = mapKeyEventDelegate.map;
                PointF pointF2 = CameraUpdate.DEFAULT_PIVOT;
                CameraUpdateParams CameraUpdateParams = new CameraUpdateParams();
                CameraUpdateParams.setZoomBy(-1.0d);
                CameraUpdate cameraUpdatev1 = CameraUpdate.fromParams(CameraUpdateParams);
                cameraUpdatev1.pivot = pointF;
                cameraUpdatev1.anchor = null;
                naverMap.moveCamera(cameraUpdatev1);
                zV5 = true;
            }
            if (zV5) {
                return true;
            }
        }
        return super.onKeyLongPress(i, keyEvent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        MapKeyEventDelegate mapKeyEventDelegate = keyDelegate;
        if (mapKeyEventDelegate != null) {
            Objects.requireNonNull(mapKeyEventDelegate);
            boolean zV6 = false;
            // A short press on Enter or center zooms in by one level about the same half-way
            // point; canceled key events and disabled zoom gestures skip it.
            if (!keyEvent.isCanceled() && (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER) && mapKeyEventDelegate.settings.zoomGesturesEnabled) {
                PointF pointF = new PointF(mapKeyEventDelegate.map.j() / 2, mapKeyEventDelegate.map.h() / 2);
                NaverMap naverMap = mapKeyEventDelegate.map;
                PointF pointF2 = CameraUpdate.DEFAULT_PIVOT;
                CameraUpdateParams CameraUpdateParams = new CameraUpdateParams();
                CameraUpdateParams.setZoomBy(1.0d);
                CameraUpdate cameraUpdatev1 = CameraUpdate.fromParams(CameraUpdateParams);
                cameraUpdatev1.pivot = pointF;
                cameraUpdatev1.anchor = null;
                naverMap.moveCamera(cameraUpdatev1);
                zV6 = true;
            }
            if (zV6) {
                return true;
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isInEditMode()) return;
        // nativeMapView may still be null before the map is set up, in which case the new size is
        // not forwarded.
        NativeMapView nativeMapView = delegate.nativeMapView;
        if (nativeMapView != null) {
            nativeMapView.i(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        MapCompassController mapCompassObserver;
        // The touch delegate gets the event first; super runs only when there is no delegate or it
        // returns false.
        return ((mapCompassObserver = touchDelegate) != null && mapCompassObserver.onTouchEvent(arg0)) || super.onTouchEvent(arg0);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent motionEvent) {
        MapKeyEventDelegate mapKeyEventDelegate = keyDelegate;
        if (mapKeyEventDelegate != null) {
            Objects.requireNonNull(mapKeyEventDelegate);
            boolean zV7 = false;
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Any pending task from an earlier press is marked cancelled before a new one
                    // replaces it, so at most one task is referenced at a time.
                    if (mapKeyEventDelegate.resetTask != null) {
                        mapKeyEventDelegate.resetTask.cancelled = true;
                        mapKeyEventDelegate.resetTask = null;
                    }
                    mapKeyEventDelegate.resetTask = mapKeyEventDelegate.new ZoomOutRunnable();
                    // The ZoomOutRunnable is posted on the main looper after the long-press
                    // timeout; an ACTION_UP or ACTION_CANCEL that arrives first marks it
                    // cancelled.
                    new Handler(Looper.getMainLooper()).postDelayed(mapKeyEventDelegate.resetTask, ViewConfiguration.getLongPressTimeout());
                    zV7 = true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mapKeyEventDelegate.settings.zoomGesturesEnabled) {
                        // ACTION_UP zooms in only while resetTask is still set, and cancels it.
                        // If zoom gestures are off, the event is not consumed and falls through
                        // to super.
                        if (mapKeyEventDelegate.resetTask != null) {
                            // The zoom pivots on half of map.j() and map.h(); afterwards the
                            // pending task is marked cancelled and its reference cleared, so a
                            // later ACTION_UP without a new ACTION_DOWN does not zoom again.
                            PointF pointF = new PointF(mapKeyEventDelegate.map.j() / 2, mapKeyEventDelegate.map.h() / 2);
                            NaverMap naverMap = mapKeyEventDelegate.map;
                            PointF pointF2 = CameraUpdate.DEFAULT_PIVOT;
                            CameraUpdateParams CameraUpdateParams = new CameraUpdateParams();
                            CameraUpdateParams.setZoomBy(1.0d);
                            CameraUpdate cameraUpdatev1 = CameraUpdate.fromParams(CameraUpdateParams);
                            cameraUpdatev1.pivot = pointF;
                            cameraUpdatev1.anchor = null;
                            naverMap.moveCamera(cameraUpdatev1);
                            mapKeyEventDelegate.resetTask.cancelled = true;
                            mapKeyEventDelegate.resetTask = null;
                        }
                        zV7 = true;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    NaverMap naverMap2 = mapKeyEventDelegate.map;
                    // Trackball motion is scaled by -10, so a move of x = 0.5, y = -0.2 passes the
                    // offset (-5, 2) to ofPivot, reversing the sign of the raw trackball
                    // direction.
                    PointF pointF3 = new PointF((float) (motionEvent.getX() * -10.0), (float) (motionEvent.getY() * -10.0));
                    CameraUpdate cameraUpdateOfPivot = CameraUpdate.ofPivot(pointF3);
                    naverMap2.moveCamera(cameraUpdateOfPivot);
                    zV7 = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel only drops the pending task; no zoom is applied, but the event still
                    // counts as handled.
                    if (mapKeyEventDelegate.resetTask != null) {
                    mapKeyEventDelegate.resetTask.cancelled = true;
                    mapKeyEventDelegate.resetTask = null;
                    }
                    zV7 = true;
                    break;
                default:
                    break;
            }
            if (zV7) return true;
        }
        return super.onTrackballEvent(motionEvent);
    }
}
