/*
 * Supplies a coroutine context made of a dispatcher plus one Job owned by this object. refresh()
 * cancels that Job, and with it every coroutine started in this context.
 */
package app.ui;

import app.ui.base.Refreshable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements Refreshable {
    public final CoroutineContext context;
    public final Job job;

    @Override
    public void refresh() {
        this.job.cancel(null);
    }

    /**
     * Bit 0 overrides the argument, so a null context passes only when that bit is set; with bit 0
     * clear, null fails the check below.
     */
    public CoroutineScopeHolder(CoroutineContext coroutineContext, int defaultsMask) {
        // bit 0 of the mask selects the default dispatcher
        if ((defaultsMask & 1) != 0) {
            coroutineContext = Dispatchers.getDefault();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "dispatchers");
        this.context = coroutineContext;
        this.job = JobKt.Job(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Builds a new combined context on each call, but always with the same Job, so once
        // refresh() has run, any coroutine launched with it is cancelled at once.
        return this.context.plus(this.job);
    }
}
