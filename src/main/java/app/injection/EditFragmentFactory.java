/*
 * Wraps each fragment passed to create in a new EditFragmentInjector bound to this factory's
 * AppComponent, as Dagger Android's factory contract expects.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.edit.EditFragment;

import java.util.Objects;

public final class EditFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public EditFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Null fails requireNonNull and other types fail the cast; the marker is passed as null.
        return new EditFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.edit.EditFragment) fragment), null);
    }
}
