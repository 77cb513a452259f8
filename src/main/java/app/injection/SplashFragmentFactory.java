/*
 * Creates a new SplashFragmentInjector for each instance given to create, bound to this factory's
 * AppComponent, with null for the third argument.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.splash.SplashFragment;

import java.util.Objects;

public final class SplashFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SplashFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // The cast rejects other types with ClassCastException, and requireNonNull rejects null.
        return new SplashFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.splash.SplashFragment) fragment), null);
    }
}
