// Stands in for the Mobile Ads SDK's internal runtime service (no public name). Plain: it holds
// what it is built from.
package ads.signals;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RuntimeService {

    public final Context context;
    public final Executor executor;
    public final SettingsStore settings;
    public final RuntimeConfig config;

    public RuntimeService(Context context, Executor executor, SettingsStore settings, RuntimeConfig config) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.config = config;
    }
}
