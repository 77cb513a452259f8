// Stands in for the Mobile Ads SDK's internal arguments of an ad presenter (no public name).
package ads.signals;

public final class PresenterParams {
}
