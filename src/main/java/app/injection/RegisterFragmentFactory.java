package app.injection;

import dev.lordeza.maru.view.register.RegisterFragment;

import java.util.Objects;

public final class RegisterFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public RegisterFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // A null fragment throws NullPointerException here, because the cast alone would pass null
        // on to the injector.
        return new RegisterFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.register.RegisterFragment) fragment), null);
    }
}
