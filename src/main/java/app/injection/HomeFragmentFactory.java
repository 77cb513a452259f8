/*
 * Creates a new HomeFragmentInjector for each fragment handed to create, bound to this factory's
 * AppComponent, following Dagger Android's factory contract.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.home.HomeFragment;

import java.util.Objects;

public final class HomeFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public HomeFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A wrong type fails the cast with ClassCastException and null fails requireNonNull; the
        // marker goes in as null.
        return new HomeFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.home.HomeFragment) fragment), null);
    }
}
