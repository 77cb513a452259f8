// Stands in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served here):
// why an ad failed to load.
package com.google.android.gms.ads;

/**
 * Carries no details here.
 */
public class LoadAdError {
}
