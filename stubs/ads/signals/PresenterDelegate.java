// Stands in for the Mobile Ads SDK's internal presenter that does the work (no public name).
package ads.signals;

public interface PresenterDelegate {
    void destroy();
}
