// Stands in for the Mobile Ads SDK's internal holder of a signal source (no public name).
package ads.signals;

public interface SourceHolder {
    SourceState getState();

    Object getLock();
}
