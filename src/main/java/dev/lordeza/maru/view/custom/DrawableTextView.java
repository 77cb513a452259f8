/*
 * Inflates its layout into itself through data binding and fills the binding's icon and title from
 * the XML attributes. Either one stays unset when its attribute is absent. A click first runs the
 * standard listener and then the public listener field.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.AbstractIconTitleBinding;

import dev.lordeza.maru.R;

/**
 * An icon over a title (the drawable_text_view layout), set through its binding or given in a
 * layout as android:src and android:text. listener is a click handler of the view's own, called
 * after the one given with setOnClickListener.
 */
public class DrawableTextView extends FrameLayout {

    public final AbstractIconTitleBinding binding;

    public OnClickListener listener;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the views of the layout become children of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.drawable_text_view, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        if (array.hasValue(R.styleable.DrawableTextView_android_src)) {
            binding.setIcon(array.getDrawable(R.styleable.DrawableTextView_android_src));
        }
        if (array.hasValue(R.styleable.DrawableTextView_android_text)) {
            binding.setTitle(array.getString(R.styleable.DrawableTextView_android_text));
        }
        // The TypedArray is recycled only after both values have been read, because it must not be
        // used once recycled.
        array.recycle();
    }

    @Override
    public boolean performClick() {
        // super.performClick returns true only when a listener set with setOnClickListener ran. A
        // non-null listener field also makes the result true.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick(this);
            handled = true;
        }
        return handled;
    }
}
