// Stands in for the Mobile Ads SDK's internal flag definitions read at start-up (no public name,
// so it keeps the names the code calls). Plain: the flags keep their default values.
package ads.signals;

import android.content.Context;

public final class cp {

    /** Whether start-up may initialise the SDK off the calling thread. */
    public static final FlagDefinition p9 = FlagDefinition.ofBoolean("gads:init:background_allowed", true);

    /** Readies the flags for this context. Plain: there is no server configuration to load. */
    public static void a(Context context) {
    }
}
