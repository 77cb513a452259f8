// Stands in for the Mobile Ads SDK's internal supplier of a measurement session (no public name).
package ads.signals;

public interface SessionSupplier {
    Object create();
}
