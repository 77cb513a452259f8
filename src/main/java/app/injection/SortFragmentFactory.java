package app.injection;

import dev.lordeza.maru.view.sort.SortFragment;

import java.util.Objects;

public final class SortFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public SortFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // A null argument fails at requireNonNull and a non-SortFragment fails at the cast, both
        // before any injector exists.
        return new SortFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.sort.SortFragment) fragment));
    }
}
