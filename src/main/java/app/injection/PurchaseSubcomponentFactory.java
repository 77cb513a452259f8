/*
 * Creates the injector for each PurchaseFragment it is given: a PurchaseFragmentInjector built
 * from the stored component, that fragment and a null module.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.util.Objects;

final public class PurchaseSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PurchaseSubcomponentFactory(AppComponent component, ComponentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object seed) {
        PurchaseFragment purchaseFragment = (PurchaseFragment) seed;
        // The cast lets null through, so this check rejects a null fragment with
        // NullPointerException before the injector is built.
        Objects.requireNonNull(purchaseFragment);
        return new PurchaseFragmentInjector(component, purchaseFragment, null);
    }

}
