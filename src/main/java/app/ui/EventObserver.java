package app.ui;

import d.s.f0;

public final class EventObserver<T> implements f0 {
    public final k.r.a.l_2<T, k.n_2> onEventUnhandledContent;

    @Override
    public void d(Object o) {
        ConsumableEvent<? extends T> it = (ConsumableEvent<? extends T>) o;
        // A null event is ignored and nothing is marked.
        if (it != null) {
            // Hand out the content only once
            Object content;
            if (it.handled) {
                content = null;
            } else {
                it.handled = true;
                content = it.content;
            }
            // A null payload still marks the event handled but never reaches the callback.
            if (content != null) {
                onEventUnhandledContent.i((T) content);
            }
        }
    }

    public EventObserver(k.r.a.l_2<? super T, k.n_2> onEventUnhandledContent) {
        k.r.b.j_2.f(onEventUnhandledContent, "onEventUnhandledContent");
        this.onEventUnhandledContent = (k.r.a.l_2<T, k.n_2>) onEventUnhandledContent;
    }
}
