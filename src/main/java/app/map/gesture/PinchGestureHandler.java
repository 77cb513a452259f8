/*
 * Ends a pinch gesture on a MapCompassController. While a pinch is running, it either starts a
 * camera fling from the controller's FlingTracker or may ease a slightly rotated map back to
 * bearing 0. It then marks the state PINCHEND and clears its flags.
 */
package app.map.gesture;

import com.naver.maps.map.NaverMap;

import app.map.AnimationType;
import app.map.CameraUpdate;
import app.map.CameraUpdateParams;
import app.map.MathUtils;
import app.map.MapCompassController;

public class PinchGestureHandler {

    public PinchTarget pinchTarget;

    public float angle;

    public float prevAngle;

    public float maxSpan;

    public float minSpan;

    public int maxDistance;

    public int minDistance;

    public int squaredSlop;

    public int touchSlop;

    public float pivotX;
    public float pivotY;
    public float prevSpanX;
    public float prevSpanY;
    public float spanX;
    public float spanY;
    public int pointerCount;
    public float focusX;
    public float focusY;
    public float velocityX;
    public float velocityY;
    public float pinchScaleX;
    public float pinchScaleY;
    public float startSpan;
    public float currentSpan;
    public float pinchAngle;
    public float spanSlop;
    public int scaledSlop;
    public float deltaX;
    public float deltaY;

    public float deltaAngle;
    public long eventTime;
    public long lastTime;

    public boolean pinching;
    public boolean scaleStarted;
    public boolean rotateStarted;
    public boolean tiltStarted;

    public PinchGestureHandler(Dimensions dimensions, PinchTarget pinchTarget) {

        this.pinchTarget = pinchTarget;

        touchSlop = dimensions.paddingMedium;
        // The scaled slop is four times the touch slop, so 23 px becomes 92 px at density 1.5.
        scaledSlop = 4 * touchSlop;

        minDistance = dimensions.buttonSize;
        maxDistance = dimensions.iconSize;

        int size = dimensions.paddingSmall * 2;

        // The slop is squared so callers can compare squared distances without a square root. At
        // density 1.5, paddingSmall is 12, the size is 24 and the result is 576.
        squaredSlop = size * size;
    }

    public void finishPinch() {
        if (pinching) {
            // The cast assumes the target is a MapCompassController, and any other PinchTarget
            // throws ClassCastException here.
            MapCompassController target = (MapCompassController) pinchTarget;

            AnimationType interpolator = AnimationType.Easing;
            double stage = target.map.getCameraPosition().bearing;
            double range = Math.abs(MathUtils.wrap(stage, -180.0, 180.0));
            // computeFling is given lastTime, so that field must hold the time of the final event
            // before this call. A stale history is cleared and yields no fling.
            if (target.flingTracker.computeFling(lastTime)) {
                FlingTracker source = target.flingTracker;
                double altitude = source.flingY;
                double viewportY;
                // A nonzero flingY below 10, including any negative value, is replaced by NaN
                // while the wrapped bearing is under 10, so such a flingY is not passed on.
                if (altitude != 0.0 && altitude < 10.0 && range < 10.0) {
                    viewportY = Double.NaN;
                } else {
                    viewportY = source.flingY;
                }
                CameraUpdate update = target.createFlingUpdate(this, viewportY, source.flingX);
                // createFlingUpdate may return null, and the camera is then left as it is.
                if (update != null) {
                    NaverMap map = target.map;
                    long duration = target.flingTracker.flingDuration;
                    update.animation = interpolator;
                    update.duration = duration;

                    map.moveCamera(update);
                }
            } else if (range != 0.0 && range < 10.0 && target.map.getUiSettings().g) {
                NaverMap map = target.map;
                CameraUpdateParams params = new CameraUpdateParams();
                params.setBearing(0);

                CameraUpdate update = CameraUpdate.fromParams(params);
                update.animation = interpolator;
                update.duration = -1L;
                update.flags = -1;
                map.moveCamera(update);
            }

            // The state and flags are reset whichever branch ran, including when neither branch
            // moved the camera.
            target.gestureState = MapCompassController.GestureState.PINCHEND;
            pinching = false;
            scaleStarted = false;
            rotateStarted = false;
            tiltStarted = false;
        }
    }

    public interface PinchTarget {

    }
}
