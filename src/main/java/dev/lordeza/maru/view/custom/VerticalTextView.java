/*
 * Lets TextView lay out the text horizontally and then shows that layout turned. onMeasure swaps
 * both the specs and the result, and onDraw rotates the canvas instead of using the normal
 * drawing.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * A text view whose text reads from bottom to top: it is measured as a normal text view with width
 * and height swapped, and drawn turned by a quarter turn.
 */
public class VerticalTextView extends MaruTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's height limit becomes the text's width limit. Example: text measuring 120 by
        // 40 yields a view 40 wide and 120 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // super.onDraw is skipped, so the paint's colour and drawable state are set here by hand.
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        canvas.save();
        // With these two steps, a layout point at x, y lands at y, height minus x, so the text
        // runs upward from the bottom edge.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // This is applied in the turned frame, so the left padding is measured up from the bottom
        // and the top padding inward from the left.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        layout.draw(canvas);
        canvas.restore();
    }
}
