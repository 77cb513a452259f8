/*
 * Builds a new InputFragmentInjector for each instance passed to create, tied to this factory's
 * AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.input.InputFragment;

import java.util.Objects;

public final class InputFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public InputFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Null fails requireNonNull after the cast, and other types fail the cast itself with
        // ClassCastException.
        return new InputFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.input.InputFragment) fragment));
    }
}
