/*
 * Turns each DaysFragment it is given into a new DaysSubcomponent over the stored AppComponent,
 * with a null module, so each fragment gets its own set of view model providers.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.days.DaysFragment;

import java.util.Objects;

final public class DaysSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public DaysSubcomponentFactory(AppComponent appComponent, ComponentModule componentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object seed) {
        DaysFragment daysFragment = (DaysFragment) seed;
        // The cast lets null through, so this check rejects a null fragment with
        // NullPointerException before any provider is built.
        Objects.requireNonNull(daysFragment);
        return new DaysSubcomponent(appComponent, daysFragment, null);
    }

}
