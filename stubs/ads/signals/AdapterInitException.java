// Stands in for the Mobile Ads SDK's internal failure to initialise a mediation adapter (no public name).
package ads.signals;

public final class AdapterInitException extends Exception {
    public AdapterInitException(Throwable cause) {
        super(cause);
    }
}
