/*
 * Passes each of the three standard view constructors straight to AppCompatTextView, so it behaves
 * like that class.
 */
package dev.lordeza.maru.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used for every text of its layouts. It adds no members of its own.
 */
public class MaruTextView extends AppCompatTextView {

    public MaruTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form.
     */
    public MaruTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaruTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
