// Stands in for the Mobile Ads SDK's internal wrapper of a signal source with its state (no public name).
package ads.signals;

public final class SourceWrapper {

    public final SourceBase source;
    public final boolean option;
    public final SourceState state = new SourceState();

    public SourceWrapper(SourceBase source, boolean option) {
        this.source = source;
        this.option = option;
    }
}
