// Stands in for the Mobile Ads SDK's internal failure of a call to a mediation adapter (no public name).
package ads.signals;

public final class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
