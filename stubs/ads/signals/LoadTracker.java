// Stands in for the Mobile Ads SDK's internal tracker of a scheduled load (no public name):
// completion is told whether the load succeeded.
package ads.signals;

import java.util.concurrent.CompletableFuture;

public final class LoadTracker {

    public final CompletableFuture<Boolean> completion = new CompletableFuture<>();
}
