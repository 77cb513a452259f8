// Stands in for the map view of the multimap in the Guava copy inside the Mobile Ads SDK (no public
// name here): map holds each key's values, parent counts all values.
package ads.signals;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

public final class GroupedValues {

    public final Map<Object, Collection> map;
    public final Multimap parent;

    public GroupedValues(Multimap parent, Map<Object, Collection> map) {
        this.parent = parent;
        this.map = map;
    }

    public Object wrapEntry(Map.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }

    public static final class Multimap {
        public int totalSize;
    }
}
