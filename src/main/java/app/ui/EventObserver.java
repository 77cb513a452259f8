/*
 * Delivers the content of each ConsumableEvent from LiveData to the callback at most once per
 * event object. A repeat delivery finds the flag already set and is ignored, as when LiveData
 * replays its last value to a new observer.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> onEventUnhandledContent;

    @Override
    public void onChanged(Object o) {
        // The unchecked cast throws ClassCastException if the LiveData holds anything other than a
        // ConsumableEvent.
        ConsumableEvent<? extends T> it = (ConsumableEvent<? extends T>) o;
        if (it != null) {
            // Hand out the content only once
            Object content;
            if (it.handled) {
                content = null;
            } else {
                // The flag is set before the callback runs, so an event whose content is null is
                // consumed without any call.
                it.handled = true;
                content = it.content;
            }
            if (content != null) {
                onEventUnhandledContent.invoke((T) content);
            }
        }
    }

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }
}
