// Stands in for the Mobile Ads SDK's internal client of the settings manager service (y2.g; the
// code never names its type). Plain: there is no ad service; initialising tells the listener at once.
package f.h.b.b.a.a0.a;

import android.content.Context;

import ads.signals.f00;

public final class SettingsManagerClient {

    public final Context context;
    private x2 listener;
    private f00 adapterCreator;

    SettingsManagerClient(Context context) {
        this.context = context;
    }

    /** Sets the listener told when initialisation finishes. */
    public void F2(x2 listener) {
        this.listener = listener;
    }

    /** Sets the creator of mediation adapters. */
    public void l1(f00 adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
