// Stands in for the Mobile Ads SDK's internal ad size description (no public name).
package sdk.core.internal.client;

public final class AdSizeInfo {
}
