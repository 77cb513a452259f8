/*
 * Turns raw touch events into camera moves. onTouchEvent keeps all touch state in the public
 * fields of the detector and the handlers, so each step reads what the previous event left there.
 * A lone tap is handed to a delayed handler message that the next down cancels. A down that the
 * detector takes as the second tap of a double tap zooms in instead. Once a two-finger move is
 * judged a tilt or a pinch, that choice holds for the moves after it. Every camera update the
 * class builds carries flags -1.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;

import app.map.gesture.Dimensions;
import app.map.gesture.FlingTracker;
import app.map.gesture.PinchGestureHandler;
import app.map.gesture.TiltGestureHandler;
import app.map.gesture.TouchGestureDetector;

/**
 * Stands in for the map SDK's gesture controller (an internal, not served): it reads the map
 * view's touch events and drives the given gesture handlers. One finger pans the camera, a tap and
 * a long press go through the detector's handler, a double tap zooms in by one at the tap, two
 * fingers pinch (zoom and rotate about their centre) or, moving up or down together, tilt. A pinch
 * ends in PinchGestureHandler.finishPinch and a tilt in TiltGestureHandler.finishTilt.
 */
public class MapCompassController implements TouchGestureDetector.GestureTarget, TouchGestureDetector.GestureListener,
        TouchGestureDetector.ScaleListener, PinchGestureHandler.PinchTarget, TiltGestureHandler.TiltTarget,
        TiltGestureHandler.TiltListener {

    public enum GestureState {
        LONGPRESS,
        PINCHEND,
        TILTEND
    }

    /** Handler message codes of TouchGestureDetector.LongPressHandler. */
    private static final int MESSAGE_LONG_PRESS = 1;
    private static final int MESSAGE_TAP = 2;
    /** Longest wait for the second tap of a double tap, in ms (as TouchGestureDetector.isDoubleTap). */
    private static final int DOUBLE_TAP_TIMEOUT = 300;

    public final NaverMap map;
    public final NativeMapView nativeMapView;
    public final TouchGestureDetector touchGestureDetector;
    public final PinchGestureHandler pinchGestureHandler;
    public final TiltGestureHandler tiltGestureHandler;
    public final FlingTracker flingTracker;
    public GestureState gestureState;
    /** The last tilt step, in degrees. */
    public double tiltDelta;

    public MapCompassController(Context context, NativeMapView nativeMapView, NaverMap map) {
        this.map = map;
        this.nativeMapView = nativeMapView;
        Dimensions dimensions = new Dimensions(context);
        touchGestureDetector = new TouchGestureDetector(dimensions, this);
        pinchGestureHandler = new PinchGestureHandler(dimensions, this);
        tiltGestureHandler = new TiltGestureHandler(dimensions);
        tiltGestureHandler.tiltTarget = this;
        tiltGestureHandler.tiltListener = this;
        flingTracker = new FlingTracker(map.getUiSettings());
    }

    public boolean onTouchEvent(MotionEvent event) {
        TouchGestureDetector detector = touchGestureDetector;
        if (detector.velocityTracker == null) {
            detector.velocityTracker = VelocityTracker.obtain();
        }
        detector.velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                detector.longPressHandler.removeMessages(MESSAGE_TAP);
                if (detector.downEvent != null && detector.previousEvent != null
                        && detector.isDoubleTap(detector.downEvent, detector.previousEvent, event)) {
                    detector.doubleTapPending = false;
                    onDoubleTap(event);
                } else {
                    detector.longPressHandler.sendEmptyMessageDelayed(MESSAGE_LONG_PRESS, detector.longPressTimeout);
                }
                detector.downEvent = MotionEvent.obtain(event);
                detector.downX = detector.lastX = event.getX();
                detector.downY = detector.lastY = event.getY();
                detector.moved = false;
                detector.scrolling = false;
                detector.longPressed = false;
                detector.ignoreTouch = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                detector.longPressHandler.removeMessages(MESSAGE_LONG_PRESS);
                detector.ignoreTouch = true;
                if (event.getPointerCount() == 2) {
                    startTwoFingers(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && tiltGestureHandler.twoFingerActive) {
                    moveTwoFingers(event);
                } else if (event.getPointerCount() == 1) {
                    moveOneFinger(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    endTwoFingers(event);
                    // The remaining finger pans on from where it is.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    detector.lastX = event.getX(remaining);
                    detector.lastY = event.getY(remaining);
                }
                return true;
            case MotionEvent.ACTION_UP:
                detector.longPressHandler.removeMessages(MESSAGE_LONG_PRESS);
                if (!detector.moved && !detector.ignoreTouch && !detector.longPressed) {
                    // The tap is reported once no second tap has come.
                    detector.longPressHandler.sendEmptyMessageDelayed(MESSAGE_TAP, DOUBLE_TAP_TIMEOUT);
                    detector.doubleTapPending = true;
                } else {
                    detector.doubleTapPending = false;
                }
                detector.previousEvent = MotionEvent.obtain(event);
                endTwoFingers(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                detector.longPressHandler.removeMessages(MESSAGE_LONG_PRESS);
                detector.longPressHandler.removeMessages(MESSAGE_TAP);
                endTwoFingers(event);
                return true;
            default:
                return false;
        }
    }

    private void moveOneFinger(MotionEvent event) {
        TouchGestureDetector detector = touchGestureDetector;
        if (detector.ignoreTouch && !detector.scrolling) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        if (!detector.moved) {
            float dx = x - detector.downX;
            float dy = y - detector.downY;
            if (dx * dx + dy * dy <= detector.touchSlopSquare) {
                return;
            }
            detector.moved = true;
            detector.scrolling = true;
            detector.longPressHandler.removeMessages(MESSAGE_LONG_PRESS);
        }
        if (map.getUiSettings().scrollGesturesEnabled) {
            CameraUpdate update = CameraUpdate.ofPivot(new PointF(x - detector.lastX, y - detector.lastY));
            update.flags = -1;
            map.moveCamera(update);
        }
        detector.lastX = x;
        detector.lastY = y;
    }

    private void startTwoFingers(MotionEvent event) {
        TiltGestureHandler tilt = tiltGestureHandler;
        PinchGestureHandler pinch = pinchGestureHandler;
        tilt.twoFingerActive = true;
        tilt.startEvent = MotionEvent.obtain(event);
        tilt.lastEvent = MotionEvent.obtain(event);
        tilt.startTime = tilt.lastTime = event.getEventTime();
        pinch.pinching = false;
        pinch.pointerCount = 2;
        pinch.startSpan = pinch.currentSpan = span(event);
        pinch.angle = pinch.prevAngle = angle(event);
        pinch.focusX = (event.getX(0) + event.getX(1)) / 2.0F;
        pinch.focusY = (event.getY(0) + event.getY(1)) / 2.0F;
    }

    private void moveTwoFingers(MotionEvent event) {
        TiltGestureHandler tilt = tiltGestureHandler;
        PinchGestureHandler pinch = pinchGestureHandler;
        UiSettings settings = map.getUiSettings();
        float focusY = (event.getY(0) + event.getY(1)) / 2.0F;
        if (!pinch.pinching && !tilt.tilting && tilt.isTiltGesture(event)) {
            // Both fingers moving the same way up or down, more than sideways, tilt the map.
            float dy0 = event.getY(0) - tilt.startEvent.getY(0);
            float dy1 = event.getY(1) - tilt.startEvent.getY(1);
            float dx = event.getX(0) - tilt.startEvent.getX(0);
            if (settings.tiltGesturesEnabled && dy0 * dy1 > 0 && Math.abs(dy0) > Math.abs(dx)) {
                tilt.tilting = true;
            } else {
                pinch.pinching = true;
                pinch.scaleStarted = true;
                pinch.rotateStarted = true;
            }
        }
        if (tilt.tilting) {
            float step = tilt.lastEvent.getY(0) + tilt.lastEvent.getY(1);
            float dy = focusY - step / 2.0F;
            tilt.accumY += dy;
            // Dragging up tilts further; a full panel width is 45 degrees.
            tiltDelta = -dy * 45.0 / tilt.maxTiltRange;
            CameraUpdateParams params = new CameraUpdateParams();
            params.tiltBy = tiltDelta;
            CameraUpdate update = CameraUpdate.fromParams(params);
            update.flags = -1;
            map.moveCamera(update);
        } else if (pinch.pinching) {
            float span = span(event);
            float scale = pinch.currentSpan > 0 ? span / pinch.currentSpan : 1.0F;
            pinch.focusX = (event.getX(0) + event.getX(1)) / 2.0F;
            pinch.focusY = focusY;
            onScale(event, scale);
            pinch.currentSpan = span;
        }
        tilt.lastEvent = MotionEvent.obtain(event);
        tilt.lastTime = event.getEventTime();
    }

    private void endTwoFingers(MotionEvent event) {
        if (pinchGestureHandler.pinching) {
            onScaleEnd(event, pinchGestureHandler.currentSpan / Math.max(pinchGestureHandler.startSpan, 1.0F));
        }
        tiltGestureHandler.finishTilt();
        tiltGestureHandler.reset();
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** One pinch step: zooms by the span ratio and turns by the fingers' turn, about their centre. */
    @Override
    public boolean onScale(MotionEvent event, float scale) {
        PinchGestureHandler pinch = pinchGestureHandler;
        UiSettings settings = map.getUiSettings();
        double zoomBy = settings.zoomGesturesEnabled ? Math.log(scale) / Math.log(2.0) : 0.0;
        pinch.angle = angle(event);
        double bearingBy = settings.rotateGesturesEnabled ? CameraUpdate.normalize(pinch.prevAngle - pinch.angle) : 0.0;
        pinch.deltaAngle = (float) bearingBy;
        pinch.prevAngle = pinch.angle;
        pinch.lastTime = event.getEventTime();
        flingTracker.addSample(event.getEventTime(), (float) zoomBy, (float) bearingBy);
        CameraUpdateParams params = new CameraUpdateParams();
        params.setZoomBy(zoomBy);
        params.bearingBy = bearingBy;
        CameraUpdate update = CameraUpdate.fromParams(params);
        update.pivot = new PointF(pinch.focusX, pinch.focusY);
        update.anchor = null;
        update.flags = -1;
        map.moveCamera(update);
        return true;
    }

    @Override
    public boolean onScaleEnd(MotionEvent event, float scale) {
        pinchGestureHandler.lastTime = event.getEventTime();
        pinchGestureHandler.finishPinch();
        return true;
    }

    /**
     * The camera update that carries a pinch's fling on: zoomBy (NaN for none) and bearingBy, about
     * the pinch centre; null when there is nothing to carry on.
     */
    public CameraUpdate createFlingUpdate(PinchGestureHandler handler, double zoomBy, double bearingBy) {
        UiSettings settings = map.getUiSettings();
        boolean zoom = !Double.isNaN(zoomBy) && zoomBy != 0.0 && settings.zoomGesturesEnabled;
        boolean rotate = !Double.isNaN(bearingBy) && bearingBy != 0.0 && settings.rotateGesturesEnabled;
        if (!zoom && !rotate) {
            return null;
        }
        CameraUpdateParams params = new CameraUpdateParams();
        if (zoom) {
            params.setZoomBy(zoomBy);
        }
        if (rotate) {
            params.bearingBy = bearingBy;
        }
        CameraUpdate update = CameraUpdate.fromParams(params);
        update.pivot = new PointF(handler.focusX, handler.focusY);
        update.anchor = null;
        update.flags = -1;
        return update;
    }

    /** No map click listeners are kept, so a tap is not consumed. */
    @Override
    public boolean onTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (!map.getUiSettings().zoomGesturesEnabled) {
            return false;
        }
        CameraUpdateParams params = new CameraUpdateParams();
        params.setZoomBy(1.0);
        CameraUpdate update = CameraUpdate.fromParams(params);
        update.pivot = new PointF(event.getX(), event.getY());
        update.anchor = null;
        update.animation = AnimationType.Easing;
        update.flags = -1;
        map.moveCamera(update);
        return true;
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        return false;
    }
}
