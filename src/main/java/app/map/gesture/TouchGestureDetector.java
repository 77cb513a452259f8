/*
 * Recognises single taps, double taps and long presses from touch events. Timed messages on a
 * main-looper Handler fire the long-press and tap callbacks, and the flags and saved events record
 * what the current touch has done. reset cancels pending messages and clears that state, and the
 * slops and timing values come from Dimensions.
 */
package app.map.gesture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import app.map.MapCompassController;

import java.util.Objects;

public class TouchGestureDetector {

    public final Handler longPressHandler;
    public final GestureTarget gestureTarget;
    public GestureListener gestureListener;
    public ScaleListener scaleListener;

    public VelocityTracker velocityTracker;

    public int longPressTimeout;
    public int pinchSlopSquare;
    public int touchSlopSquare;
    public int doubleTapSlopSquare;
    public int minFlingVelocity;
    public int tapTimeout;

    public boolean longPressed;
    public boolean ignoreTouch;
    public boolean scrolling;
    public boolean doubleTapPending;
    public boolean tapPending;
    public boolean longPressUp;
    public boolean longPressStarted;
    public boolean moved;

    public float downX;
    public float downY;
    public float lastX;
    public float lastY;

    public MotionEvent downEvent;
    public MotionEvent previousEvent;

    public TouchGestureDetector(Dimensions dimensions, GestureTarget gestureTarget) {
        this.longPressHandler = new LongPressHandler();
        this.gestureTarget = gestureTarget;
        // The target is cast to both listener interfaces, so it must implement GestureListener and
        // ScaleListener or construction throws ClassCastException.
        this.gestureListener = (GestureListener) gestureTarget;
        this.scaleListener = (ScaleListener) gestureTarget;

        int touchSlop = dimensions.paddingSmall;
        int pinchSlop = dimensions.marginSmall;
        int doubleTapSlop = dimensions.width;

        this.tapTimeout = dimensions.strokeThin;
        // Slops are kept squared so distance checks compare squared values, as isDoubleTap does.
        this.touchSlopSquare = touchSlop * touchSlop;
        this.pinchSlopSquare = pinchSlop * pinchSlop;
        this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        this.longPressTimeout = dimensions.maxWidth;
        this.minFlingVelocity = dimensions.compactHeight;
    }

    public final void reset() {
        // Pending long-press, tap and double-tap messages are removed so none of them fires after
        // a reset.
        longPressHandler.removeMessages(LongPressHandler.MESSAGE_LONG_PRESS);
        longPressHandler.removeMessages(LongPressHandler.MESSAGE_TAP);
        longPressHandler.removeMessages(LongPressHandler.MESSAGE_DOUBLE_TAP);

        // velocityTracker must be non-null here. It is recycled and dropped, so a later touch
        // needs a new tracker.
        velocityTracker.recycle();
        velocityTracker = null;

        moved = false;
        longPressed = false;
        scrolling = false;
        doubleTapPending = false;
        tapPending = false;
        longPressUp = false;
        longPressStarted = false;
    }

    public final boolean isDoubleTap(MotionEvent first, MotionEvent previousUp, MotionEvent second) {
        if (!doubleTapPending) {
            return false;
        }
        // The gap from the previous up event to the second event must lie between 40 and 300 ms
        // inclusive.
        long diffTime = second.getEventTime() - previousUp.getEventTime();
        if (diffTime > 300 || diffTime < 40) {
            return false;
        }
        // Coordinates are truncated to int before subtracting. At density 1.5 the slop is 150 px,
        // squared 22500, so only points less than 150 px apart qualify.
        int dx = (int) first.getX() - (int) second.getX(),
                dy = (int) first.getY() - (int) second.getY();
        return dx * dx + dy * dy < doubleTapSlopSquare;
    }

    public class LongPressHandler extends Handler {

        static final int MESSAGE_LONG_PRESS = 1;
        static final int MESSAGE_TAP = 2;
        static final int MESSAGE_DOUBLE_TAP = 3;

        public LongPressHandler() {
            // Binding to the main looper delivers every message on the UI thread, whichever thread
            // created the detector.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // MESSAGE_DOUBLE_TAP has no case here, so such a message is removed by reset but
            // otherwise ignored.
            switch (msg.what) {
                case MESSAGE_LONG_PRESS:
                    if (!ignoreTouch) {
                        // reset clears longPressed and longPressStarted, so they are set only
                        // after it. reset also cancels a pending tap message.
                        TouchGestureDetector.this.reset();
                        TouchGestureDetector.this.longPressed = true;
                        TouchGestureDetector.this.longPressStarted = true;
                        MapCompassController target = (MapCompassController) gestureTarget;
                        // A long press only counts while neither a pinch nor a tilt is running.
                        if (!target.pinchGestureHandler.pinching && !target.tiltGestureHandler.tilting) {
                            target.gestureState = MapCompassController.GestureState.LONGPRESS;
                            Objects.requireNonNull(target.map);
                        }
                    }
                    break;
                case MESSAGE_TAP:
                    if (gestureListener != null) {
                        // After a long press the tap is not reported, and longPressUp records that
                        // the tap came after a long press instead.
                        if (!TouchGestureDetector.this.longPressed) {
                            gestureListener.onTap(downEvent);
                        } else {
                            longPressUp = true;
                        }
                    }
                    break;
            }
        }
    }

    public interface GestureTarget {

    }

    public interface ScaleListener {

        boolean onScale(MotionEvent event, float scale);

        boolean onScaleEnd(MotionEvent event, float scale);
    }

    public interface GestureListener {

        boolean onTap(MotionEvent event);

        boolean onDoubleTap(MotionEvent event);

        boolean onLongPress(MotionEvent event);
    }
}
