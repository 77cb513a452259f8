/*
 * Holds the map, its current style name and a list of style-change listeners. MapInitializer
 * writes style directly and then calls e() on map.
 */
package app.map;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapStyleManager {
    public final NaverMap map;
    public String style;
    public final List<StyleListener> listeners = new CopyOnWriteArrayList<>();

    public interface StyleListener {
        void onChanged();
    }

    public MapStyleManager(NaverMap map, NativeMapView naverMapView) {
        this.map = map;
    }
}
