package app.injection;

import dev.lordeza.maru.view.splash.SplashFragment;

import java.util.Objects;

public final class SplashFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public SplashFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // requireNonNull stops a null fragment before the injector is built, and the cast rejects
        // instances of other types.
        return new SplashFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.splash.SplashFragment) fragment), null);
    }
}
