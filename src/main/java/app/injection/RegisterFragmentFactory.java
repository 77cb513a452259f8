/*
 * Wraps each instance given to create in a new RegisterFragmentInjector tied to this factory's
 * AppComponent, per Dagger Android's factory contract.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.register.RegisterFragment;

import java.util.Objects;

public final class RegisterFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public RegisterFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // The cast rejects other types with ClassCastException and requireNonNull rejects null;
        // the marker is passed as null.
        return new RegisterFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.register.RegisterFragment) fragment), null);
    }
}
