package app.ui;

import dev.lordeza.maru.MaruActivity;

public final class FinishActivityAction extends k.r.b.k_2 implements k.r.a.l_2 {
    public final MaruActivity activity;

    public FinishActivityAction(MaruActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object i(Object obj) {
        // The argument is checked under the name "it", then ignored.
        k.r.b.j_2.f((k.n_2) obj, "it");
        // Any event finishes the activity.
        activity.finish();
        return k.n_2.a;
    }
}
