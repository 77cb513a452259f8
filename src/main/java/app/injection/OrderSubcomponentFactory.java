package app.injection;

import dev.lordeza.maru.view.order.OrderFragment;

import java.util.Objects;

final public class OrderSubcomponentFactory implements g.a.a.a_2 {

    public final AppComponent component;

    public OrderSubcomponentFactory(AppComponent component, ComponentModule modules) {
        this.component = component;
    }

    @Override
    public g.a.a a(Object seed) {
        // A null seed survives the cast and is rejected by requireNonNull. A seed of the wrong
        // type throws ClassCastException.
        OrderFragment orderFragment = (OrderFragment) seed;
        Objects.requireNonNull(orderFragment);
        return new OrderSubcomponent(component, orderFragment);
    }

}
