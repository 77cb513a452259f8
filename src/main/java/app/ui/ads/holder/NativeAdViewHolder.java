/*
 * RecyclerView holder for an ad row. It looks up the FrameLayout that ad views are placed into,
 * keeps the Glide request manager used for ad icons, and holds the NativeAd currently shown, which
 * NativeAdBinder replaces and ClearAdsAction destroys.
 */
package app.ui.ads.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.util.AdHelper;

import com.bumptech.glide.RequestManager;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final AdHelper adHelper;
    public final FrameLayout container;
    public final RequestManager requestManager;
    /**
     * Starts null; NativeAdBinder writes it after destroying the ad it replaces.
     */
    public NativeAd nativeAd;


    public NativeAdViewHolder(View view, RequestManager requestManager) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.requestManager = requestManager;

        View findViewById = view.findViewById(R.id.native_ad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.native_ad_container)");
        // The cast assumes native_ad_container is a FrameLayout in the item layout.
        this.container = (FrameLayout) findViewById;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.adHelper = new AdHelper(context);

    }
}
