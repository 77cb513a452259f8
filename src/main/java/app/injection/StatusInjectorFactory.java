/*
 * Creates the injector for a StatusFragment. create casts its argument, throwing
 * ClassCastException on another type and NullPointerException on null, and returns a new
 * StatusMembersInjector that shares the stored AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dev.lordeza.maru.view.status.StatusFragment;

import java.util.Objects;

public final class StatusInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StatusInjectorFactory(AppComponent component, ComponentModule componentModule) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        StatusFragment statusFragment = (StatusFragment) instance;
        Objects.requireNonNull(statusFragment);
        return new StatusMembersInjector(component, statusFragment, null);
    }

}
