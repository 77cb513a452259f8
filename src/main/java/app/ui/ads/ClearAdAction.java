/*
 * Cleanup callback for an ad row: it destroys the holder's current ad if one is set, then empties
 * the container, while the nativeAd field keeps its reference afterwards.
 */
package app.ui.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAdAction extends Lambda implements Function0 {

    public final AdViewHolder holder;

    public ClearAdAction(AdViewHolder adViewHolder) {
        super(0);
        holder = adViewHolder;
    }

    @Override
    public Object invoke() {
        NativeAd ad = this.holder.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        this.holder.adContainer.removeAllViews();
        return Unit.INSTANCE;
    }
}
