// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served here): what an
// ad load asks for. Plain: it carries nothing.
package com.google.android.gms.ads;

/**
 * Its builder takes no settings here.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
