package app.rx.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that passes each value to the wrapped function
 */
public final class FunctionObserver implements Observer {

    /**
     * Receives every value passed to onChanged, null included, without checks.
     */
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p0) {
        // The callback's return value is discarded.
        callback.invoke(p0);
    }
}
