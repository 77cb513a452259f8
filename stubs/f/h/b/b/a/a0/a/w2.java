// Stands in for the Mobile Ads SDK's internal task that initialises the settings manager on the
// second executor (no public name, so it keeps the name the code calls).
package f.h.b.b.a.a0.a;

import android.content.Context;

public final class w2 implements Runnable {

    public final y2 manager;
    public final Context context;

    public w2(y2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.f_4) {
            manager.d(context);
        }
    }
}
