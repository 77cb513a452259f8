/*
 * Returns a freshly built PurchaseSubcomponentFactory on each get, from the component's self
 * reference and a null second argument.
 */
package app.injection;

import javax.inject.Provider;

public class PurchaseSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public PurchaseSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PurchaseSubcomponentFactory(this.appComponent.self, null);
    }
}
