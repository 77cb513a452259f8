/*
 * Wraps a Context for requesting native ads through the Google Mobile Ads AdLoader. It reads the
 * ad unit id from the app's string resources.
 */
package dev.lordeza.maru.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import dev.lordeza.maru.R;

/**
 * Ad helper of a screen or an ad row, made from its context. An ad row asks through it for its
 * native ad.
 */
public final class AdHelper {

    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    /**
     * Asks for one native ad of the app's ad unit: a loaded ad goes to onLoaded, a failure to
     * adListener.
     */
    public void loadNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        // A fresh AdLoader and AdRequest are built on each call and not kept, so two calls ask for
        // two ads.
        new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
                .forNativeAd(onLoaded)
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
