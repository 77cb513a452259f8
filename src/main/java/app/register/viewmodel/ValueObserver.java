/*
 * Observer wrapper that passes each LiveData change to a stored Kotlin function and ignores its
 * return value; a null function fails the check before invocation.
 */
package app.register.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer {

    public final Function1 function;

    public ValueObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
