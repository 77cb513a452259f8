// Stands in for the Mobile Ads SDK's internal dependency module (no public name).
package ads.signals;

public final class ProviderModule {
}
