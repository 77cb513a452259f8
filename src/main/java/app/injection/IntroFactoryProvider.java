/*
 * get() is declared to return Object, so callers cast it to IntroInjectorFactory. The component
 * passed in is read only through its self field.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies IntroInjectorFactory instances for the component.
 */
public class IntroFactoryProvider implements Provider {
    public final AppComponent component;

    public IntroFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory is built on every get, with no module.
        return new IntroInjectorFactory(this.component.self, null);
    }

}
