package app.ui.ads.holder;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls destroy() on the current ad, if any, then empties the container. The container is emptied even
 * when no ad was bound.
 */
public final class ClearAdsAction extends Lambda implements Function0 {
    public final NativeAdViewHolder holder;

    public ClearAdsAction(NativeAdViewHolder nativeAdViewHolder) {
        super(0);
        this.holder = nativeAdViewHolder;
    }


    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        NativeAd nativeAd = this.holder.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.holder.container.removeAllViews();
        return Unit.INSTANCE;
    }

}
