/*
 * Creates a new SortFragmentInjector per create call, sharing this factory's AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.sort.SortFragment;

import java.util.Objects;

public final class SortFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SortFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // The cast throws ClassCastException for other types, and requireNonNull throws
        // NullPointerException for null.
        return new SortFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.sort.SortFragment) fragment));
    }
}
