package app.ui.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On failure the container is emptied; holder.nativeAd is left as it was.
 */
public final class AdFailureListener extends AdListener {

    public final AdViewHolder holder;

    public AdFailureListener(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        holder.adContainer.removeAllViews();
    }
}
