// Stands in for the Mobile Ads SDK's internal EventDispatcher (no public name).
package ads.signals;

public class EventDispatcher {
}
