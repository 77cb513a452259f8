package app.injection;

import dev.lordeza.maru.view.edit.EditFragment;

import java.util.Objects;

public final class EditFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public EditFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // A null fragment fails at requireNonNull, and an instance of another type fails at the
        // cast.
        return new EditFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.edit.EditFragment) fragment), null);
    }
}
