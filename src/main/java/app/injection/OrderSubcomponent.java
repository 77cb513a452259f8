package app.injection;

import dev.lordeza.maru.view.order.OrderFragment;

/**
 * Injects an OrderFragment with the injector map and the analytics instance from the component's
 * shared provider.
 */
public final class OrderSubcomponent implements g.a.a {
    public final AppComponent component;

    public OrderSubcomponent(AppComponent component, OrderFragment arg) {
            this.component = component;
        }

    @Override public void a(Object c) {
        OrderFragment instance = (OrderFragment) c;
        instance.injector = component.createInjectorMap();
        instance.firebaseAnalytics = component.analyticsProvider.get();
    }
}
