/*
 * Kotlin zero-argument callback that, when invoked, removes the click listener from the root view
 * of an ActiveTaskHolder's binding and returns Unit.
 */
package app.ui.ads.holder;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearClickAction extends Lambda implements Function0 {
    public final ActiveTaskHolder holder;

    public ClearClickAction(ActiveTaskHolder activeTaskHolder) {
        super(0);
        this.holder = activeTaskHolder;
    }


    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Passing null drops any earlier listener, so taps on the row do nothing afterwards.
        this.holder.binding.getRoot().setOnClickListener((View.OnClickListener) null);
        return Unit.INSTANCE;
    }

}
