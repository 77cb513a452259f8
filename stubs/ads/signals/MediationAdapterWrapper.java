// Stands in for the Mobile Ads SDK's internal wrapper of a mediation adapter (no public name):
// remote is the adapter's remote side.
package ads.signals;

import sdk.dynamic.ObjectHandle;

public final class MediationAdapterWrapper {

    public interface Remote {
        void initialize(ObjectHandle context) throws Exception;
    }

    public final Remote remote;
    public boolean enabled;

    public MediationAdapterWrapper(Remote remote) {
        this.remote = remote;
    }

    public void setEnabled(boolean enabled) throws AdapterCallException {
        this.enabled = enabled;
    }
}
