package app.injection;

import dev.lordeza.maru.view.input.InputFragment;

import java.util.Objects;

public final class InputFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public InputFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // A null fragment fails at requireNonNull, and a fragment of another type fails at the
        // cast.
        return new InputFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.input.InputFragment) fragment));
    }
}
