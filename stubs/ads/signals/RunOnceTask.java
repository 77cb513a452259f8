// Stands in for the Mobile Ads SDK's internal run-once wrapper (no public name): runs the held task
// and clears it, so it runs at most once.
package ads.signals;

import java.util.concurrent.atomic.AtomicReference;

public final class RunOnceTask implements Runnable {

    public final AtomicReference<Runnable> task;

    public RunOnceTask(AtomicReference<Runnable> task) {
        this.task = task;
    }

    @Override
    public void run() {
        DeferredAdPresenter.runAndClear(task);
    }
}
