// Stands in for the Mobile Ads SDK's internal state of a signal source (no public name).
package ads.signals;

public final class SourceState {
}
