// Stands in for the Mobile Ads SDK's internal pairing of a listener with the executor it is told
// on (no public name).
package ads.signals;

import java.util.concurrent.Executor;

public final class ListenerBinding {

    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
