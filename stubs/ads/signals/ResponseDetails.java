// Stands in for the Mobile Ads SDK's internal details of an ad response (no public name).
package ads.signals;

public final class ResponseDetails {
}
