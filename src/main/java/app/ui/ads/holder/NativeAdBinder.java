/*
 * Renders a freshly loaded native ad into the holder's container. It inflates a new ad layout and
 * registers each subview with the NativeAdView. It fills each asset from the ad with its own
 * visibility rule, loads the icon through the holder's Glide request manager, and then swaps the
 * view into the container. The ad held by the holder is destroyed before the new one is stored,
 * and ClearAdsAction destroys the one it holds on clear.
 */
package app.ui.ads.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.main.util.view.ViewUtils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.core.content.ContextCompat;

import dev.lordeza.maru.R;

import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdViewHolder holder;

    public final Context context;
    public NativeAdBinder(Context context,NativeAdViewHolder nativeAdViewHolder) {
        this.context = context;
        this.holder = nativeAdViewHolder;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView nativeAdView;
        LayoutInflater from = LayoutInflater.from(context);
        // Inflated with no parent, so the view stays detached until it is added to the container
        // at the end.
        View inflate = from.inflate(R.layout.tasks_native_view, (ViewGroup) null);
        // If the layout root is not a NativeAdView, nothing is bound: the new ad is neither stored
        // nor destroyed, and the previous ad stays in place.
        nativeAdView =  (inflate instanceof NativeAdView) ? (NativeAdView)inflate : null ;

        if (nativeAdView != null) {
            // Call destroy() on the previous ad before the field is overwritten. After line 65, that
            // reference is gone.
            NativeAd previous = holder.nativeAd;
            if (previous != null) {
                previous.destroy();
            }
            holder.nativeAd = nativeAd;
            // All asset views are registered here, before setNativeAd at the end. The getters
            // below read them back, and an id missing from the layout gives null, so that block is
            // skipped.
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
            // The cast assumes ad_media is a MediaView; any other view type throws
            // ClassCastException.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            MediaView mediaView = nativeAdView.getMediaView();
            if (mediaView != null) {
                // CENTER_CROP fills the media area and crops the image edges instead of
                // letterboxing.
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Advertiser is shown when present, otherwise only hidden (keeps its space)
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                String advertiser = nativeAd.getAdvertiser();
                int advertiserVisibility;
                if (advertiser != null) {
                    TextView textView3 = ViewUtils.findTextView(advertiserView);
                    if (textView3 != null) {
                        textView3.setText(advertiser);
                    }
                    // 0 is View.VISIBLE; the else branch uses 4, View.INVISIBLE.
                    advertiserVisibility = 0;
                } else {
                    advertiserVisibility = 4;
                }
                advertiserView.setVisibility(advertiserVisibility);
            }
            View headlineView = nativeAdView.getHeadlineView();
            if (headlineView != null) {
                String headline = nativeAd.getHeadline();
                int headlineVisibility;
                if (headline != null) {
                    TextView textView2 = ViewUtils.findTextView(headlineView);
                    if (textView2 != null) {
                        textView2.setText(headline);
                    }
                    headlineVisibility = 0;
                } else {
                    // 8 is View.GONE, so a missing headline gives up its space, unlike the
                    // advertiser row.
                    headlineVisibility = 8;
                }
                headlineView.setVisibility(headlineVisibility);
            }
            View bodyView = nativeAdView.getBodyView();
            if (bodyView != null) {
                String body = nativeAd.getBody();
                int bodyVisibility;
                if (body != null) {
                    TextView textView = ViewUtils.findTextView(bodyView);
                    if (textView != null) {
                        textView.setText(body);
                    }
                    bodyVisibility = 0;
                } else {
                    // The body is also GONE when absent, so the layout closes up around the
                    // headline.
                    bodyVisibility = 8;
                }
                bodyView.setVisibility(bodyVisibility);
            }
            View callToActionView = nativeAdView.getCallToActionView();
            // Only a TextView inside the call-to-action view gets text; if there is none, the view
            // is still registered but shows no label.
            TextView findTextView = callToActionView != null ? ViewUtils.findTextView(callToActionView) : null;
            if (findTextView != null) {
                String callToAction = nativeAd.getCallToAction();
                if (callToAction == null) {
                    // A null call to action falls back to the menu_more string, so the button
                    // still has a label.
                    callToAction = nativeAdView.getContext().getString(R.string.menu_more);
                }
                findTextView.setText(callToAction);
            }
            NativeAd.Image nativeAdImage = nativeAd.getIcon();
            Drawable drawable;
            // Fall back to the bundled icon when the ad has no icon image
            if (nativeAdImage == null || (drawable = nativeAdImage.getDrawable()) == null) {
                Context context = nativeAdView.getContext();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_contents_ad);
            }
            View iconView = nativeAdView.getIconView();
            if (iconView != null) {
                // The cast assumes ad_icon is an ImageView; any other type throws
                // ClassCastException.
                ImageView imageView = (ImageView) iconView;
                // The chosen drawable, from the ad or the fallback, is passed to Glide as the
                // model and center-cropped into the icon view.
                RequestBuilder resourceDrawableRequestBuilder = (RequestBuilder) holder.requestManager.load(drawable).centerCrop();
                resourceDrawableRequestBuilder.into(imageView);
            }
            // Called only after every asset is filled and registered; it attaches this ad to the
            // view for the SDK's impression and click handling.
            nativeAdView.setNativeAd(nativeAd);
            // Clearing first keeps a single ad view in the container; without it, each load would
            // stack another view in the FrameLayout.
            holder.container.removeAllViews();
            holder.container.addView(nativeAdView);
        }
    }

}
