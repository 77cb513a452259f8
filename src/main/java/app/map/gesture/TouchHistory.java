/*
 * Holds timestamped touch points along with the settings passed in, and tells whether a time lies
 * within 300 ms of the newest stored timestamp.
 */
package app.map.gesture;

import android.graphics.PointF;

import com.naver.maps.map.UiSettings;

import java.util.ArrayList;
import java.util.List;

public class TouchHistory {
    public final UiSettings config;
    public PointF lastPoint;

    public List<Long> timestamps = new ArrayList<>();
    public List<PointF> points = new ArrayList<>();

    public int pointerCount;

    public TouchHistory(UiSettings config) {
        this.config = config;
    }

    /**
     * An empty history counts as recent, so this returns true before any timestamp is stored.
     */
    public final boolean isRecentTap(long nowMillis) {
        if (timestamps.size() > 0) {
            long lastSample = timestamps.get(timestamps.size() - 1);
            //noinspection RedundantIfStatement
            if (nowMillis - lastSample > 300L) {
                return false;
            }
        }
        return true;
    }
}
