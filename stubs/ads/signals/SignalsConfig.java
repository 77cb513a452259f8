// Stands in for the Mobile Ads SDK's internal signal configuration of a thread (no public name):
// how each named signal combines with an earlier value.
package ads.signals;

import java.util.HashMap;
import java.util.Map;

public final class SignalsConfig {

    public final Map<String, SignalCombiner> combiners = new HashMap<>();
}
