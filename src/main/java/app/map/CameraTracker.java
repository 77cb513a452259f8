/*
 * Holds camera-tracking state for one NaverMap: the follow mode, which starts at None, a camera
 * listener slot and a list of location listeners.
 */
package app.map;

import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 카메라 추적 모드와 관련 리스너를 보관한다.
 */
public final class CameraTracker {

    public final NaverMap map;
    public final List<NaverMap.OnLocationChangeListener> listeners;
    public final EmptyListener noOpListener;
    
    public NaverMap.OnCameraChangeListener cameraListener;
    public FollowMode followMode;
    
    public CameraTracker(NaverMap map) {
        this.map = map;
        // Copy-on-write lets the list be iterated while listeners are added or removed, without
        // ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();
        this.noOpListener = new EmptyListener() {};
        this.followMode = FollowMode.None;
    }
}
