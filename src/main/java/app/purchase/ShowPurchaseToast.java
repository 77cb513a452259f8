/*
 * Takes a string resource id, shows it as a toast in the purchase fragment's context, then
 * navigates up out of the purchase screen.
 */
package app.purchase;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.purchase.PurchaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the given message as a toast and navigates back.
 */
public final class ShowPurchaseToast extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public ShowPurchaseToast(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The duration 1 is Toast.LENGTH_LONG, and the toast is shown before navigating so that
        // the user still sees it after leaving.
        Toast.makeText($purchaseFragment.getContext(), ((Number) o).intValue(), 1).show();
        NavHostFragment.findNavController($purchaseFragment).navigateUp();
        return Unit.INSTANCE;
    }
}
