package app.injection;

import dev.lordeza.maru.view.home.HomeFragment;

import java.util.Objects;

public final class HomeFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public HomeFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new HomeFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.home.HomeFragment) fragment), null);
    }
}
