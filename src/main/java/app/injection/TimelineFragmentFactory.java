/*
 * Creates a new TimelineFragmentInjector for each TimelineFragment, bound to the shared
 * AppComponent. The constructor's ComponentModule is not stored, and the injector receives null in
 * its place.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.timeline.TimelineFragment;

import java.util.Objects;

public final class TimelineFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public TimelineFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new TimelineFragmentInjector(appComponent, Objects.requireNonNull((TimelineFragment) fragment), null);
    }
}
