/*
 * A stateless Function1 singleton for error events. invoke ignores its argument and returns Unit,
 * so an error event passed here, for example through NotificationErrorObserver, has no effect.
 */
package app.shared.core.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the notification screen's error events. It is a single shared instance that holds no
 * fragment, so it has nothing to show: the switches are saved by the view model itself.
 */
public final class NotificationErrorHandler extends Lambda implements Function1 {
    public static final NotificationErrorHandler INSTANCE = new NotificationErrorHandler();

    public NotificationErrorHandler() {
        // Arity 1, as Function1 requires.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
