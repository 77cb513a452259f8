/*
 * Injects an OrderFragment with only a fresh dispatching injector and the component's cached
 * analytics object. Unlike the Days subcomponents, it builds no view model providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dev.lordeza.maru.view.order.OrderFragment;

public final class OrderSubcomponent implements AndroidInjector {
    public final AppComponent component;

    public OrderSubcomponent(AppComponent component, OrderFragment arg) {
            this.component = component;
        }

    @Override public void inject(Object c) {
        OrderFragment instance = (OrderFragment) c;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createInjectorMap());
        // Every injected fragment gets the same analytics object, since the component caches it.
        instance.firebaseAnalytics = component.analyticsProvider.get();
    }
}
