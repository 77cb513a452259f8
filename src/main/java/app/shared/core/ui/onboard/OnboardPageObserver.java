/*
 * Lets a Kotlin Function1 act as a LiveData Observer. onChanged passes every value, null included,
 * to function and discards what it returns.
 */
package app.shared.core.ui.onboard;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Observer: every value goes straight to the function.
 */
public final class OnboardPageObserver implements Observer {
    public final Function1 function;

    public OnboardPageObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
