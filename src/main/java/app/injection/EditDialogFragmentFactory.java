/*
 * Wraps each instance Dagger Android hands to create in a new EditDialogFragmentInjector bound to
 * the shared AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.edit.EditDialogFragment;

import java.util.Objects;

public final class EditDialogFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public EditDialogFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A non-EditDialogFragment fails the cast with ClassCastException; null passes the cast
        // and is then stopped by requireNonNull.
        return new EditDialogFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.edit.EditDialogFragment) fragment));
    }
}
