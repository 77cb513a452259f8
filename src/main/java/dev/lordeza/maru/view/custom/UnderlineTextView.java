/*
 * Draws the normal text and then, while the flag is on, a bar along the bottom edge.
 * setUnderlineVisible repaints only when the flag actually changes.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A text view that can draw a line under itself in its text colour, to mark the chosen tab.
 */
public class UnderlineTextView extends MaruTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean underlineVisible;

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderlineVisible(boolean visible) {
        if (underlineVisible != visible) {
            underlineVisible = visible;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (underlineVisible) {
            // Two density-independent pixels. At density 3 the bar covers the bottom 6 pixels
            // across the full width, padding included.
            float thickness = 2 * getResources().getDisplayMetrics().density;
            // The colour is read on every draw, so the bar follows changes to the text colour,
            // such as a colour for the selected state.
            linePaint.setColor(getCurrentTextColor());
            canvas.drawRect(0, getHeight() - thickness, getWidth(), getHeight(), linePaint);
        }
    }
}
