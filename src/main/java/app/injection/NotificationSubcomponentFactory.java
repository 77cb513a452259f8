/*
 * Creates a new NotificationSubcomponent for each NotificationFragment and ties it to the shared
 * AppComponent. The ComponentModule given here is not stored, and the injector receives null in
 * its place.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.notification.NotificationFragment;

import java.util.Objects;

public final class NotificationSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public NotificationSubcomponentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new NotificationSubcomponent(appComponent, Objects.requireNonNull((NotificationFragment) fragment), null);
    }
}
