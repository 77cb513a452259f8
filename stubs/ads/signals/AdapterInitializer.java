// Stands in for the Mobile Ads SDK's internal initialiser of a mediation adapter (no public name).
package ads.signals;

import android.content.Context;

public interface AdapterInitializer {
    void initialize(boolean enabled, Context context, InitCallback callback) throws AdapterInitException;
}
