/*
 * Creates the injector for an IntroFragment. create casts its argument, so another type throws
 * ClassCastException and null throws NullPointerException, then returns a new IntroMembersInjector
 * bound to the stored AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dev.lordeza.maru.view.intro.IntroFragment;

import java.util.Objects;

public final class IntroInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public IntroInjectorFactory(AppComponent component, ComponentModule componentModule) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        IntroFragment introFragment = (IntroFragment) instance;
        Objects.requireNonNull(introFragment);
        return new IntroMembersInjector(component, introFragment, null);
    }
}
