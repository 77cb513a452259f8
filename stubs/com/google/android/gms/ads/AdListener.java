// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not served here).
// Plain: no ad loads here, so nothing reports to it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
