package app.map;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the map SDK's camera transform (an internal with no public name, not served): the
 * camera position, content padding (left, top, right, bottom), default animation duration, zoom
 * limits and the camera listeners of a map.
 */
public final class CameraTransform {
    public final NaverMap map;
    public final NativeMapView nativeMapView;
    public final int[] contentPadding = new int[4];
    public int defaultAnimationDuration;
    public CameraPosition position = NaverMap.DEFAULT_CAMERA_POSITION;
    public final ZoomLimits zoomLimits = new ZoomLimits();
    public final List<NaverMap.OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    public final List<NaverMap.OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();

    public CameraTransform(NaverMap map, NativeMapView nativeMapView) {
        this.map = map;
        this.nativeMapView = nativeMapView;
    }

    public void dispatchCameraChange(int reason, boolean animated) {
        for (NaverMap.OnCameraChangeListener listener : cameraChangeListeners) {
            listener.onCameraChange(reason, animated);
        }
    }

    public void dispatchCameraIdle() {
        for (NaverMap.OnCameraIdleListener listener : cameraIdleListeners) {
            listener.onCameraIdle();
        }
    }

    /** The zoom limits kept by the native map. */
    public final class ZoomLimits {
        public double getMinZoom() {
            return nativeMapView.I();
        }

        public double getMaxZoom() {
            return nativeMapView.J();
        }
    }
}
