/*
 * Wraps a NaverMap with a Runnable that, unless cancelled first, moves the camera out by one zoom
 * level. It zooms about a pivot built from halves of map.j() and map.h(), then clears resetTask.
 */
package app.map;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;

/**
 * 화면 중심을 기준으로 지도를 한 단계 축소하는 작업을 관리한다.
 */
public final class MapKeyEventDelegate {
    
    public final NaverMap map;
    public final UiSettings settings;
    public ZoomOutRunnable resetTask;

    public MapKeyEventDelegate(NaverMap map) {
        this.map = map;
        this.settings = map.getUiSettings();
    }

    /**
     * 화면 중심을 기준으로 줌 레벨을 1 낮추는 작업
     */
    public class ZoomOutRunnable implements Runnable {
        public boolean cancelled = false;

        @Override
        public void run() {
            // cancelled is checked only on entry, so setting it after run() starts changes
            // nothing. A cancelled run returns early and leaves resetTask as it was.
            if (cancelled) {
                return;
            }
            PointF centerPivot = new PointF((float) (map.j() / 2), (float) (map.h() / 2));
            PointF defaultPivot = CameraUpdate.DEFAULT_PIVOT;
            CameraUpdateParams params = new CameraUpdateParams();
            // This is a relative change: a camera at zoom 14 ends at 13.
            params.setZoomBy(-1.0);
            CameraUpdate update = CameraUpdate.fromParams(params);
            update.pivot = centerPivot;
            update.anchor = null;
            map.moveCamera(update);
            resetTask = null;
        }
    }
}
