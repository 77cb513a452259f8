// Stands in for the Mobile Ads SDK's internal timing event (no public name): a time, its label and
// the event it follows.
package ads.signals;

public final class TimingEvent {

    public final long time;
    public final String label;
    public final TimingEvent parent;

    public TimingEvent(long time, String label, TimingEvent parent) {
        this.time = time;
        this.label = label;
        this.parent = parent;
    }
}
