/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value the LiveData emits is
 * forwarded to the function, and its return value is ignored.
 */
package app.intro;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
