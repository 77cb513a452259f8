// Stands in for the Mobile Ads SDK's internal runtime configuration (no public name).
package ads.signals;

public final class RuntimeConfig {
}
