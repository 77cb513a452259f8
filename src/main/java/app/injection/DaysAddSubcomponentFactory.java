/*
 * Turns each DaysAddFragment it is given into a new DaysAddSubcomponent over the stored
 * AppComponent, passing a null module. Each fragment passed in gets its own set of view model
 * providers.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.days.DaysAddFragment;

import java.util.Objects;

final public class DaysAddSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public DaysAddSubcomponentFactory(AppComponent component, ComponentModule modules) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object seed) {
        DaysAddFragment daysAddFragment = (DaysAddFragment) seed;
        // The cast lets null through, so this check rejects a null fragment with
        // NullPointerException before any provider is built.
        Objects.requireNonNull(daysAddFragment);
        return new DaysAddSubcomponent(component, daysAddFragment, null);
    }

}
