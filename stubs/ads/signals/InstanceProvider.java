// Stands in for the Mobile Ads SDK's internal copy of a dependency provider (no public name).
package ads.signals;

public interface InstanceProvider {
    Object get();
}
