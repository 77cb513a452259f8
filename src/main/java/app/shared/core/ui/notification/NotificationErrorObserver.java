/*
 * Lets a Kotlin Function1 act as a LiveData Observer. onChanged passes every value, null included,
 * to function and discards what it returns.
 */
package app.shared.core.ui.notification;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Observer: every value goes straight to the function.
 */
public final class NotificationErrorObserver implements Observer {
    public final Function1 function;

    public NotificationErrorObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
