// Stands in for the Mobile Ads SDK's internal MediaInfo (no public name).
package ads.signals;

public class MediaInfo {
}
