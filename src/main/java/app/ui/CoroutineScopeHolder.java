package app.ui;

import app.ui.base.Refreshable;

import l.a.f1;
import l.a.n0;

public final class CoroutineScopeHolder implements Refreshable {
    public final k.p.f_2 context;
    public final f1 job;

    @Override
    public void refresh() {
        // Only the job is cancelled; the stored context stays.
        BindingAdapters.cancelJob(this.job, null, 1, null);
    }

    public CoroutineScopeHolder(k.p.f_2 coroutineContext, int defaultsMask) {
        // bit 0 of the mask selects the default dispatcher
        if ((defaultsMask & 1) != 0) {
            coroutineContext = n0.b_3;
        }
        // Checked after the default is applied, so a null context passes when bit 0 is set.
        k.r.b.j_2.f(coroutineContext, "dispatchers");
        this.context = coroutineContext;
        this.job = BindingAdapters.createJob(null, 1, null);
    }

    @Override
    public k.p.f_2 getCoroutineContext() {
        // Every call joins the stored context with this holder's own job.
        return this.context.plus(this.job);
    }
}
