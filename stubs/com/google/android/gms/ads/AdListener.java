// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not served here).
// Plain: the ad loader stand-in reports every load to it as failed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
