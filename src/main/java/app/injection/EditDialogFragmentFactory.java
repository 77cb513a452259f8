package app.injection;

import dev.lordeza.maru.view.edit.EditDialogFragment;

import java.util.Objects;

public final class EditDialogFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public EditDialogFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // requireNonNull rejects a null fragment, which the cast alone would let through. A
        // fragment of the wrong type throws ClassCastException.
        return new EditDialogFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.edit.EditDialogFragment) fragment));
    }
}
