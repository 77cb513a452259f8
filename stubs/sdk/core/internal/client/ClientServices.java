// Stands in for the Mobile Ads SDK's internal client singletons (no public name).
package sdk.core.internal.client;

public final class ClientServices {

    public static final ClientServices instance = new ClientServices();

    public final FlagReader flagReader = new FlagReader();
}
