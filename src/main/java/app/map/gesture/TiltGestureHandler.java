/*
 * Tracks a two-finger tilt gesture and, when it ends, snaps the camera tilt of the
 * MapCompassController target to a rest value with an easing animation. isTiltGesture compares the
 * first two-finger event with the current one to decide whether a tilt has begun. reset and
 * finishTilt clear the tracked state.
 */
package app.map.gesture;

import android.view.MotionEvent;

import com.naver.maps.map.NaverMap;

import app.map.AnimationType;
import app.map.CameraUpdate;
import app.map.CameraUpdateParams;
import app.map.MathUtils;
import app.map.MapCompassController;

public class TiltGestureHandler {

    public TiltTarget tiltTarget;

    public TiltListener tiltListener;

    public final int minSlop;

    public final int maxTiltRange;
    public final int tiltRangeSquared;
    public final int minSlopSquared;
    public final int borderSlop;

    public long startTime;

    public long lastTime;
    public MotionEvent startEvent;
    public MotionEvent lastEvent;
    public boolean tilting;
    public boolean tiltPending;
    public boolean twoFingerActive;

    public float startX;
    public float startY;
    public float accumX = 0.0F;
    public float accumY = 0.0F;
    public float accumAngle = 0.0F;

    public TiltGestureHandler(Dimensions dimensions) {
        minSlop = dimensions.strokeWidth;
        int size = dimensions.gap;
        // At density 1.5 the gap is 6 px, so a move of more than 6 px (squared, 36) counts as a
        // tilt start.
        minSlopSquared = size * size;
        maxTiltRange = dimensions.panelWidth;
        int range = dimensions.iconSize;
        this.tiltRangeSquared = range * range;
        this.borderSlop = dimensions.borderWidth;

    }

    public final void finishTilt() {
        if (tilting) {
            MapCompassController compassController = (MapCompassController) this.tiltTarget;

            double vy = compassController.map.getCameraPosition().tilt;
            // Below 10 goes flat. From 10 to under 25 goes to 25 only when tiltDelta is positive.
            // From 25 to 60, twice tiltDelta is added and clamped to 0..53. Above 60
            // lands at 60.
            if (vy < 10.0) {
                vy = 0;
            } else if (vy < 25.0) {
                if (compassController.tiltDelta > 0.0) {
                    vy = 25;
                } else {
                    vy = 0;
                }
            } else if (!(vy > 60.0)) {
                // For example, tilt 40 with tiltDelta 5 gives 50, while tiltDelta 10 gives 60,
                // which the clamp lowers to 53.
                vy = MathUtils.clamp(vy + (2.0 * compassController.tiltDelta), 0.0, 53.0);
            } else {
                vy = 60.0;
            }
            NaverMap map = compassController.map;
            CameraUpdateParams params = new CameraUpdateParams();
            params.tilt = vy;
            params.tiltBy = Double.NaN;

            CameraUpdate update = CameraUpdate.fromParams(params);
            update.animation = AnimationType.Easing;
            update.duration = -1L;
            update.flags = -1;
            map.moveCamera(update);

            // tiltDelta is cleared so the next gesture starts from zero.
            compassController.tiltDelta = 0.0;
            compassController.gestureState = MapCompassController.GestureState.TILTEND;
        }
        // These accumulators and lastEvent are cleared even when no tilt was running.
        accumX = 0.0F;
        accumY = 0.0F;
        tilting = false;
        accumAngle = 0.0F;
        lastEvent = null;
    }

    public final boolean isTiltGesture(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return false;
        }
        // twoFingerActive guards startEvent, which reset sets to null, so the flag must be checked
        // before startEvent is read.
        if (!twoFingerActive) {
            return false;
        }
        // A two-finger hold longer than 500 ms counts as a tilt without any movement.
        if (event.getEventTime() - startEvent.getEventTime() > 500) {
            return true;
        }
        // The movement is measured for the pointer at the current action index in both events, so
        // both events must have a pointer at that index.
        int t = event.getActionIndex();
        float dx = event.getX(t) - startEvent.getX(t);
        float dy = event.getY(t) - startEvent.getY(t);
        return dx * dx + dy * dy > minSlopSquared;
    }

    public final void reset() {
        twoFingerActive = false;
        startEvent = null;
    }


    public interface TiltTarget {

    }

    public interface TiltListener {

    }
}
