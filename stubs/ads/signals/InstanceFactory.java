// Stands in for the Mobile Ads SDK's internal dependency factory (no public name): a provider
// that builds its value.
package ads.signals;

public interface InstanceFactory extends InstanceProvider {
}
