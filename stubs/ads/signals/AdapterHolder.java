// Stands in for the Mobile Ads SDK's internal holder of a mediation adapter (no public name).
package ads.signals;

public final class AdapterHolder {

    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
