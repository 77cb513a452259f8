/*
 * Listens for camera changes and, unless the reason code is -3, checks that the tracker's map
 * field j is non-null whenever a follow mode other than None is active, throwing
 * NullPointerException otherwise.
 */
package app.map;

import com.naver.maps.map.NaverMap;

import java.util.Objects;

/**
 * 카메라 변경 이벤트를 받아 추적 모드 상태를 확인하는 리스너
 */
public class CameraChangeListener implements NaverMap.OnCameraChangeListener {
    
    public final CameraTracker tracker;

    public CameraChangeListener(CameraTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onCameraChange(int reason, boolean queued) {
        if (reason != -3) {
            CameraTracker tracker = this.tracker;
            if (tracker.followMode != FollowMode.None) {
                Objects.requireNonNull(tracker.map.j);
            }
        }
    }
}
