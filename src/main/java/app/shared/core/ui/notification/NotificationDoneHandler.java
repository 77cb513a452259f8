/*
 * A stateless Function1 singleton for done events. invoke ignores its argument and returns Unit,
 * so a done event passed here, for example through NotificationDoneObserver, has no effect.
 */
package app.shared.core.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the notification screen's done events. It is a single shared instance that holds no
 * fragment, so it has nothing to show: the switches are saved by the view model itself.
 */
public final class NotificationDoneHandler extends Lambda implements Function1 {
    public static final NotificationDoneHandler INSTANCE = new NotificationDoneHandler();

    public NotificationDoneHandler() {
        // Arity 1, as Function1 requires.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
