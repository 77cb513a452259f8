package app.ui.ads;

import android.widget.FrameLayout;

import app.ui.ads.holder.NativeAdViewHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On failure the container is emptied; holder.nativeAd is left as it was.
 */
public final class AdFailureListener extends AdListener {

    public final AdViewHolder holder;

    // The ad row's frame that a failure empties.
    private final FrameLayout container;

    public AdFailureListener(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
        this.container = adViewHolder.adContainer;
    }

    /** A native ad row (home, tasks): a failure empties its container. */
    public AdFailureListener(NativeAdViewHolder nativeAdViewHolder) {
        this.holder = null;
        this.container = nativeAdViewHolder.container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        container.removeAllViews();
    }
}
