/*
 * A plain FrameLayout with one public, mutable slot for a NativeAd. Both constructors only forward
 * to FrameLayout, so the slot starts null, and nothing here fills or clears it.
 */
package app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A view that holds a native ad; a list releases the ad (sets it to null) when it drops the view.
 */
public class ReleasableView extends FrameLayout {

    public NativeAd nativeAd;

    public ReleasableView(Context context) {
        super(context);
    }

    public ReleasableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
