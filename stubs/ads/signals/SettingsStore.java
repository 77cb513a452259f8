// Stands in for the Mobile Ads SDK's internal settings store (no public name).
package ads.signals;

public final class SettingsStore {
}
