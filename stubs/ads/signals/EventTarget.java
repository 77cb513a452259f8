// Stands in for the Mobile Ads SDK's internal EventTarget (no public name).
package ads.signals;

public class EventTarget {
}
