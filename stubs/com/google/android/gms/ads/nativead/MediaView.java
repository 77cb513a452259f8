// Stands in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView (not served here):
// the frame an ad's main image or video goes in. Plain: it keeps the scale type it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {

    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // The scale type is only stored here; no image is drawn with it.
        this.imageScaleType = scaleType;
    }
}
