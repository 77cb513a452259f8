/*
 * Keeps the component only to read its self field on each get. No PresentSubcomponentFactory is
 * cached, so callers never share an instance.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies PresentSubcomponentFactory instances for the component.
 */
public class PresentSubcomponentFactoryProvider implements Provider {
    public final AppComponent component;

    public PresentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory is built on every get, with no module.
        return new PresentSubcomponentFactory(this.component.self, null);
    }

}
