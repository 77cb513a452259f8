// Stands in for the Mobile Ads SDK's internal executors (no public name, so it keeps the names the
// code calls): a is the background executor, b a second, serial one.
package ads.signals;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class na0 {

    public static final Executor a = AdExecutors.background;
    public static final Executor b = Executors.newSingleThreadExecutor();
}
