// Stands in for the Mobile Ads SDK's internal source of ad event listeners (no public name).
package ads.signals;

public interface ListenerSource {
}
