/*
 * A stateless Function1 singleton for loading state. invoke ignores its argument and returns Unit,
 * so a loading value passed here, for example through NotificationLoadingObserver, has no effect.
 */
package app.shared.core.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the notification screen's loading state. It is a single shared instance that holds no
 * fragment, so it has nothing to show: the switches are saved by the view model itself.
 */
public final class NotificationLoadingHandler extends Lambda implements Function1 {
    public static final NotificationLoadingHandler INSTANCE = new NotificationLoadingHandler();

    public NotificationLoadingHandler() {
        // Arity 1, as Function1 requires.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
