/*
 * Creates a new OnboardPagerComponent injector for each OnboardPagerFragment, bound to the shared
 * AppComponent. The constructor's ComponentModule is not stored, and the injector is built with
 * null instead.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.onboard.page.OnboardPagerFragment;

import java.util.Objects;

public final class OnboardPagerFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OnboardPagerFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new OnboardPagerComponent(appComponent, Objects.requireNonNull((OnboardPagerFragment) fragment), null);
    }
}
