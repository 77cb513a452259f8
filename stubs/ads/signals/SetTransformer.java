// Stands in for the Mobile Ads SDK's internal mapping of a provided set (no public name).
package ads.signals;

import java.util.Set;

public interface SetTransformer {
    Object transform(Set set);
}
