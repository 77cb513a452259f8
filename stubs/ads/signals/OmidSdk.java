// Stands in for the OM SDK's activation state, as the Mobile Ads SDK keeps it inside. Plain:
// nothing activates it here.
package ads.signals;

public final class OmidSdk {

    public static final OmidSdk instance = new OmidSdk();

    public boolean active;
}
