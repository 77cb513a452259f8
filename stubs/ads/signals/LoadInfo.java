// Stands in for the Mobile Ads SDK's internal LoadInfo (no public name).
package ads.signals;

public class LoadInfo {
}
