/*
 * Creates a new MoreFragmentInjector for each MoreFragment and binds it to the shared
 * AppComponent. The ComponentModule passed to the constructor is not stored, and the injector
 * receives null in its place.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.more.MoreFragment;

import java.util.Objects;

public final class MoreFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MoreFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new MoreFragmentInjector(appComponent, Objects.requireNonNull((MoreFragment) fragment), null);
    }
}
