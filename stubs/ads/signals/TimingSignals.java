// Stands in for the Mobile Ads SDK's internal timing signal strings (no public name).
package ads.signals;

public final class TimingSignals {

    public final String partialSignals;
    public final String adapterSignals;

    public TimingSignals(String partialSignals, String adapterSignals) {
        this.partialSignals = partialSignals;
        this.adapterSignals = adapterSignals;
    }
}
