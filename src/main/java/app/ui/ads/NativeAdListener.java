/*
 * Fills an ad row once a native ad loads: it inflates an ad view, wires its media, body and
 * call-to-action children, binds the ad, and swaps the result into the holder's container. The
 * holder's nativeAd field is shared with ClearAdAction, which destroys whatever this listener last
 * stored.
 */
package app.ui.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.core.main.util.view.ViewUtils;

import dev.lordeza.maru.R;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdViewHolder holder;
    public final Context context;

    public NativeAdListener(Context context, AdViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Context context = this.context;
        AdViewHolder holder = this.holder;

        // Inflated without a parent, so addView supplies layout params later; if the layout root
        // is not a NativeAdView, the whole update is skipped and the loaded ad is neither stored
        // nor shown.
        View inflate = LayoutInflater.from(context).inflate(R.layout.more_native_view, null);
        if (!(inflate instanceof NativeAdView)) {
            inflate = null;
        }
        NativeAdView nativeAdView = (NativeAdView) inflate;
        if (nativeAdView != null) {
            // The earlier ad is destroyed only after the new view exists, so a failed inflate
            // leaves the old ad in place.
            NativeAd previousAd = holder.nativeAd;
            if (previousAd != null) {
                previousAd.destroy();
            }
            holder.nativeAd = nativeAd;
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

            MediaView mediaView = nativeAdView.getMediaView();
            if (mediaView != null) {
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            View bodyView = nativeAdView.getBodyView();
            if (bodyView != null) {
                // A null body hides the body view; otherwise the text goes into the TextView that
                // ViewUtils.findTextView returns, and the view stays visible even if none is
                // found.
                String body = nativeAd.getBody();
                boolean hasBody = false;
                if (body != null) {
                    View currentBodyView = nativeAdView.getBodyView();
                    TextView findTextView = currentBodyView != null ? ViewUtils.findTextView(currentBodyView) : null;
                    if (findTextView != null) {
                        findTextView.setText(body);
                    }
                    hasBody = true;
                }

                bodyView.setVisibility(hasBody ? View.VISIBLE : View.GONE);
            }

            View callToActionView = nativeAdView.getCallToActionView();
            View view = null;
            if (callToActionView != null) {
                view = ViewUtils.findTextView(callToActionView);
            }

            TextView textView = (TextView) view;
            if (textView != null) {
                String cta = nativeAd.getCallToAction();
                // A missing call-to-action text falls back to the menu_more string, so the button
                // still shows a label.
                if (cta == null) {
                    cta = nativeAdView.getContext().getString(R.string.menu_more);
                }

                textView.setText(cta);
            }

            // The ad is attached only after every child view is set; the container is then emptied
            // so that it holds just this one ad view.
            nativeAdView.setNativeAd(nativeAd);
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(nativeAdView);
        }
    }
}
