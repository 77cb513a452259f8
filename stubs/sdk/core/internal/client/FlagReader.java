// Stands in for the Mobile Ads SDK's internal flag reader (no public name): a flag reads as its
// default value unless set. a is the name MaruApplication calls for get.
package sdk.core.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.signals.FlagDefinition;

public final class FlagReader {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(FlagDefinition flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    public Object a(FlagDefinition flag) {
        return get(flag);
    }

    public void set(FlagDefinition flag, Object value) {
        values.put(flag.key, value);
    }
}
