/*
 * Connects input handling and map controls to the map once it is ready. The view's touch,
 * generic-motion and key delegates each get a handler built around the new map, and the controls
 * view stores the map in u.
 */
package app.map;

import android.content.Context;

import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;

public class MapComponentBinder implements OnMapReadyCallback {
    public final Context context;
    public final NaverMapView mapView;
    public final MapControlsView controls;

    @Override
    public void onMapReady(NaverMap naverMap) {
        // The touch handler also takes the native map view from the view's delegate, so the
        // delegate must already hold it when this callback fires.
        mapView.touchDelegate = new MapCompassController(context, mapView.delegate.nativeMapView, naverMap);
        mapView.genericMotionDelegate = new MapWrapper(naverMap);
        mapView.keyDelegate = new MapKeyEventDelegate(naverMap);
        // The control toggles in MapInitializer pass u to setMap, so it has to be set before they
        // run.
        controls.u = naverMap;
    }

    public MapComponentBinder(NaverMapView naverMapView, Context context, MapControlsView controls) {
        this.mapView = naverMapView;
        this.context = context;
        this.controls = controls;
    }
}
