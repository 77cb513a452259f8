// Stands in for the Mobile Ads SDK's internal combiner of signal values (no public name): DEFAULT
// keeps the newer value.
package ads.signals;

public interface SignalCombiner {

    SignalCombiner DEFAULT = (previous, value) -> value;

    String combine(String previous, String value);
}
