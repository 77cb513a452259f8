/*
 * Draws a fixed open track and, over it, a second arc whose sweep is the share of 270 degrees set
 * by setProgress. setProgress clamps the value and calls invalidate, which leads to onDraw. onDraw
 * fits a centred square into the padded area and draws both arcs in it. The two paints share one
 * stroke width set in the constructor; only their colours differ.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import dev.lordeza.maru.R;

/**
 * An open arc (three quarters of a circle, gap at the bottom) filled from the left by a progress
 * given in percent, 0 to 100.
 */
public class ArcProgressView extends View {

    /**
     * Angles run clockwise from three o'clock, so 135 degrees is the lower left and a 270-degree
     * sweep ends at 45 degrees, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is eight density-independent pixels, which is 16 pixels at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(ContextCompat.getColor(context, R.color.view_progress_track));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.view_progress));
    }

    /** The progress in percent; values outside 0 to 100 (or not a number) are held to them. */
    public void setProgress(float progress) {
        this.progress = Float.isNaN(progress) ? 0f : Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the arc's path, so the oval is shrunk by that much to keep
        // the whole stroke inside the square.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Example: a 300 by 200 view with no padding gives size 200, left 50 and top 0. With a
        // 16-pixel stroke the oval runs from 58,8 to 242,192.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (progress > 0) {
            // At a progress of 50 the sweep is 135 degrees, so the filled arc stops at the top of
            // the circle.
            canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        }
    }
}
