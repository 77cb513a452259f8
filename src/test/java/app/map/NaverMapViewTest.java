/*
 * Shows a NaverMapView in a bare Robolectric activity and checks its controls. showMap attaches
 * the view, drains the main looper so the posted setup runs, and captures the map from
 * getMapAsync. Each test then compares the camera before and after an action: the zoom-in button
 * adds exactly one level, and a horizontal drag moves the target longitude while the zoom stays
 * the same.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dev.lordeza.maru.R;

@RunWith(RobolectricTestRunner.class)
public class NaverMapViewTest {

    /**
     * Set by showMap and used afterwards by the test, which needs the view to click its button or
     * send it touches.
     */
    private NaverMapView mapView;

    private NaverMap showMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mapView = new NaverMapView(activity, null);
        activity.setContentView(mapView);
        // Runs the work that attaching the view posted, so the map exists before getMapAsync is
        // asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda hand the map out, because a lambda cannot assign a
        // local variable.
        NaverMap[] ready = new NaverMap[1];
        mapView.getMapAsync(map -> ready[0] = map);
        // Drains the looper again in case the callback is delivered later rather than at once; the
        // assert below fails if it never came.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("getMapAsync gives a map", ready[0]);
        return ready[0];
    }

    @Test
    public void zoomInButtonZoomsTheCameraByOne() {
        NaverMap map = showMap();
        double zoom = map.getCameraPosition().zoom;

        mapView.findViewById(R.id.navermap_zoom_in).performClick();

        assertEquals(zoom + 1.0, map.getCameraPosition().zoom, 1e-9);
    }

    @Test
    public void dragPansTheCamera() {
        NaverMap map = showMap();
        CameraPosition before = map.getCameraPosition();
        // One timestamp serves as the down time of all three events, which makes them one gesture;
        // the event times step 20 ms apart.
        long t = SystemClock.uptimeMillis();

        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves 100 px to the right at the same height, so the drag is purely horizontal.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 100, 0));

        // Dragging to the right brings the map's west into view.
        assertTrue(map.getCameraPosition().target.longitude < before.target.longitude);
        assertEquals(before.zoom, map.getCameraPosition().zoom, 1e-9);
    }
}
