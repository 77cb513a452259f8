/*
 * Keeps the component and passes its self field, not the component itself, to each new factory.
 * Callers never get a shared factory instance from this provider.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies OrderSubcomponentFactory instances for the component.
 */
public class OrderSubcomponentFactoryProvider implements Provider {
    public final AppComponent component;

    public OrderSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory is built on every get, with no module.
        return new OrderSubcomponentFactory(this.component.self, null);
    }

}
