package app.ui.ads.holder;

import f.h.b.b.a.d0.NativeAd;

import k.Unit;
import k.r.a.Function0;
import k.r.b.Lambda;

/**
 * Calls a() on the current ad, if any, then empties the container. The container is emptied even
 * when no ad was bound.
 */
public final class ClearAdsAction extends Lambda implements Function0 {
    public final NativeAdViewHolder holder;

    public ClearAdsAction(NativeAdViewHolder nativeAdViewHolder) {
        super(0);
        this.holder = nativeAdViewHolder;
    }


    @Override // k.r.a.Function0
    public Object invoke() {
        NativeAd nativeAd = this.holder.nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        this.holder.container.removeAllViews();
        return Unit.a;
    }

}
