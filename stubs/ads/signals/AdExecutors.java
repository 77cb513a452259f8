// Stands in for the Mobile Ads SDK's internal executors (no public name): background runs tasks on
// a pool of worker threads.
package ads.signals;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {

    public static final Executor background = Executors.newCachedThreadPool();
}
