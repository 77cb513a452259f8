// Stands in for the Mobile Ads SDK's internal SourceBase (no public name).
package ads.signals;

public class SourceBase {
}
