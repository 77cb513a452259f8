// Stands in for the Mobile Ads SDK's internal settings manager (the engine of MobileAds.initialize;
// no public name, so it keeps the name the code calls). Plain: initialising reaches no ad service,
// it only runs the client stand-in and records that the SDK is initialised.
package f.h.b.b.a.a0.a;

import android.content.Context;

public final class y2 {

    private static y2 instance;

    /** Guards d and e. */
    public final Object b = new Object();
    /** Initialisation has started. */
    public boolean d;
    /** Initialisation has finished. */
    public boolean e;
    /** Held while the client is set up. */
    public final Object f_4 = new Object();
    /** The settings manager client, made by a(Context). */
    public SettingsManagerClient g;

    public static y2 b() {
        synchronized (y2.class) {
            if (instance == null) {
                instance = new y2();
            }
            return instance;
        }
    }

    /** Makes the client, once. */
    public void a(Context context) {
        if (g == null) {
            g = new SettingsManagerClient(context.getApplicationContext());
        }
    }

    /** Runs the client's initialisation; its listener marks this manager initialised. */
    public void d(Context context) {
        a(context);
        g.initialize();
    }

    /** Told by the client's listener when initialisation has finished. */
    void onInitialized() {
        synchronized (b) {
            d = false;
            e = true;
        }
    }
}
