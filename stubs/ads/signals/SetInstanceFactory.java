// Stands in for the Mobile Ads SDK's internal provider of a set (no public name): the values of
// its providers, gathered into one set.
package ads.signals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetInstanceFactory implements InstanceFactory {

    public final List<InstanceProvider> providers;

    public SetInstanceFactory(List<InstanceProvider> providers) {
        this.providers = providers;
    }

    @Override
    public Set get() {
        Set set = new LinkedHashSet();
        for (InstanceProvider provider : providers) {
            set.add(provider.get());
        }
        return set;
    }
}
