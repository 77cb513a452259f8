/*
 * Builds its two children in code, with the label above the icon, and reads their content from the
 * layout attributes at construction. Selection is its only state. setSelected detects a real
 * change, lets the layout pass the state down to the children, and then animates the icon toward
 * 180 or 0 degrees.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A filter choice: a label that reads upwards (android:text) over an icon (android:src). Selecting
 * it marks the label and the icon selected and turns the icon half round; deselecting turns it
 * back.
 */
public class RotateSelectionView extends LinearLayout {

    // obtainStyledAttributes wants the attributes in ascending order: src before text
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final VerticalTextView textView;
    private final ImageView iconView;

    public RotateSelectionView(Context context) {
        this(context, null);
    }

    public RotateSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new VerticalTextView(context);
        iconView = new ImageView(context);
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 and 1 follow ATTRS. An absent attribute yields null, which leaves no image or
        // an empty label.
        iconView.setImageDrawable(values.getDrawable(0));
        textView.setText(values.getText(1));
        values.recycle();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        // This is read before super updates the flag, because afterwards isSelected would already
        // equal selected.
        boolean changed = selected != isSelected();
        // LinearLayout passes the state on to the label and the icon
        super.setSelected(selected);
        if (changed) {
            // The target angle is absolute, so a toggle during the animation turns the icon back
            // from wherever it is. A repeated call with the same value starts nothing.
            iconView.animate().rotation(selected ? 180f : 0f);
        }
    }
}
