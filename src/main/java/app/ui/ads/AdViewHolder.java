/*
 * Holds one ad row: the constructor finds the frame that ads go into and builds an ad helper from
 * the row's context.
 */
package app.ui.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import dev.lordeza.maru.R;
import dev.lordeza.maru.util.AdHelper;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout adContainer;
    public final AdHelper adHelper;

    /**
     * Ad now shown in this row, or null; NativeAdListener destroys it before putting a new one
     * here.
     */
    public NativeAd nativeAd;

    public AdViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.native_ad_container);
        this.adContainer = (FrameLayout) findViewById;
        Context context = view.getContext();
        this.adHelper = new AdHelper(context);
    }
}
