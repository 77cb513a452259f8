/*
 * Callback that takes a Unit and leaves the purchase screen by navigating up through the held
 * fragment's NavController.
 */
package app.purchase;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.purchase.PurchaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigate up to prior fragment.
 */
public final class NavigatePurchaseBack extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public NavigatePurchaseBack(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The cast rejects any argument that is not Unit before the null check runs.
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        NavHostFragment.findNavController($purchaseFragment).navigateUp();
        return Unit.INSTANCE;
    }
}
