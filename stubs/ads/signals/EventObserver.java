// Stands in for the Mobile Ads SDK's internal event observer (no public name).
package ads.signals;

public interface EventObserver {
    void onEvent(Object event);
}
