/*
 * Keeps a short history of timestamped x and y samples and turns the latest ones into a fling
 * amount in flingX or flingY, plus a duration in milliseconds. addSample feeds the history and
 * computeFling reads it. Both drop the history once it is over 300 ms old, and UiSettings friction
 * values scale the result.
 */
package app.map.gesture;

import com.naver.maps.map.UiSettings;

import java.util.ArrayList;
import java.util.List;

public class FlingTracker {

    public final UiSettings config;

    public List<Long> timestamps = new ArrayList<>();

    public List<Float> xs = new ArrayList<>();

    public List<Float> ys = new ArrayList<>();

    public float flingX;

    public float flingY;

    public int flingDuration;

    public void addSample(long timestamp, float x, float y) {
        // A gap of more than 300 ms since the previous sample starts a new history, so older
        // motion never adds to the fling.
        if (!isRecentSample(timestamp)) {
            timestamps.clear();
            xs.clear();
            ys.clear();
        }
        timestamps.add(timestamp);
        xs.add(x);
        ys.add(y);
    }

    public boolean computeFling(long nowMillis) {
        flingY = 0;
        flingX = 0;
        int count = timestamps.size();
        if (count >= 2) {
            if (!isRecentSample(nowMillis)) {
                timestamps.clear();
                xs.clear();
                ys.clear();
                return false;
            } else {
                // Only the last five samples count. With five samples at 0, 10, 20, 30 and 40 ms
                // the average is 40 / 5 = 8 ms, and an average over 50 ms means no fling.
                int startIndex = Math.max(count - 5, 0);
                long averageTimePerSample =
                        (timestamps.get(count - 1) - timestamps.get(startIndex)) / (count - startIndex);
                if (averageTimePerSample > 50L) {
                    return false;
                }
                float velocityX = 0;
                for (int i = count - 1; i >= startIndex; i--) {
                    velocityX += xs.get(i);
                }
                // The 0.01 floor keeps the factor finite when samples share a timestamp: 8 ms
                // gives 0.5 / 0.04 = 12.5, and 0 ms gives 50.
                float velocityFactor = 0.5f / Math.max(averageTimePerSample / 200.0f, 0.01f);
                float scaledVelocityX = velocityX * velocityFactor;

                float averageX = Math.abs(velocityX / count);
                float duration;
                // averageX divides by the whole history size, not by the five-sample window. Only
                // an x sum that is large on average and also above 1 after scaling takes this
                // branch.
                boolean isZoomFling = averageX > 5.0f && Math.abs(scaledVelocityX) > 1.0f;
                if (isZoomFling) {
                    float slope = Math.abs(Math.min(100.0f,
                            Math.abs(scaledVelocityX)) * (scaledVelocityX > 0 ? 1 : -1))
                            / (((int) (config.zoomGesturesFriction * 800.0f) + 1) * 0.5f);
                    flingY = slope / 2.0f * velocityFactor * velocityX;
                    duration = slope * 1000.0f;
                } else {
                    float velocityY = 0;
                    for (int k = count - 1; k >= startIndex; k--) {
                        velocityY += ys.get(k);
                    }

                    float scaledVelocityY = velocityY * velocityFactor;

                    // The negated test also rejects a NaN velocity.
                    if (!(Math.abs(scaledVelocityY) >= 1.0f)) {
                        return false;
                    }
                    float clampedVelocityY = Math.min(7.0f,
                            Math.abs(scaledVelocityY)) * (scaledVelocityY > 0 ? 1 : -1);
                    float slope = Math.abs(clampedVelocityY)
                            / (((int) (config.rotateGesturesFriction * 150.0f) + 1) * 0.5f);
                    flingX = clampedVelocityY * slope / 2.0f;

                    // The duration from this branch is capped at 700 ms, while the other branch
                    // has no cap.
                    duration = Math.min(700.0f, slope * 1000.0f);
                }
                flingDuration = (int) duration;
                return true;
            }
        }

        return false;
    }

    public FlingTracker(UiSettings config) {
        this.config = config;
    }

    public final boolean isRecentSample(long nowMillis) {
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
