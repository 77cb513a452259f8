/*
 * Turns each PresentFragment it is given into a new PresentSubcomponent that shares the
 * AppComponent stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.present.PresentFragment;

import java.util.Objects;

final public class PresentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PresentSubcomponentFactory(AppComponent component, ComponentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object seed) {
        PresentFragment presentFragment = (PresentFragment) seed;
        // The cast lets null through, so this check rejects a null fragment with
        // NullPointerException.
        Objects.requireNonNull(presentFragment);
        return new PresentSubcomponent(component, presentFragment);
    }

}
