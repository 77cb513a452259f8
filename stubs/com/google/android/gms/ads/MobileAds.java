// Stands in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served here).
// Plain: initialising runs the settings manager stand-in once; no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

import f.h.b.b.a.a0.a.y2;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * The library's overload taking a completion listener is absent here.
     */
    public static void initialize(Context context) {
        y2 manager = y2.b();
        synchronized (manager.b) {
            if (manager.d || manager.e) {
                return;
            }
            manager.d = true;
        }
        synchronized (manager.f_4) {
            manager.a(context);
            manager.d(context);
        }
    }
}
