/*
 * A Function1 callback that finishes the given activity and returns Unit. It uses its argument
 * only for a cast and a null check.
 */
package app.ui;

import dev.lordeza.maru.MaruActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function1 {
    public final MaruActivity activity;

    public FinishActivityAction(MaruActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Unit argument fails the cast and a null one fails the check, either way before
        // finish() runs.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
