// Stands in for the Mobile Ads SDK's internal InitCallback (no public name).
package ads.signals;

public class InitCallback {
}
