// Stands in for the Mobile Ads SDK's internal flag definition (no public name): a key with its
// default value. e() is the name the code calls for the flag's current value.
package ads.signals;

import sdk.core.internal.client.ClientServices;

public final class FlagDefinition {

    public final String key;
    public final Object defaultValue;

    private FlagDefinition(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static FlagDefinition ofBoolean(String key, boolean defaultValue) {
        return new FlagDefinition(key, defaultValue);
    }

    public Object e() {
        return ClientServices.instance.flagReader.get(this);
    }
}
