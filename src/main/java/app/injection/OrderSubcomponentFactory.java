/*
 * Turns each OrderFragment it is given into a new OrderSubcomponent that shares the AppComponent
 * stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.order.OrderFragment;

import java.util.Objects;

final public class OrderSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public OrderSubcomponentFactory(AppComponent component, ComponentModule modules) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object seed) {
        OrderFragment orderFragment = (OrderFragment) seed;
        // The cast lets null through, so this check rejects a null fragment with
        // NullPointerException.
        Objects.requireNonNull(orderFragment);
        return new OrderSubcomponent(component, orderFragment);
    }

}
