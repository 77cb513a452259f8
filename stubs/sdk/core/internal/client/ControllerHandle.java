// Stands in for the Mobile Ads SDK's internal handle of an ad's controller (no public name).
package sdk.core.internal.client;

public interface ControllerHandle {
}
