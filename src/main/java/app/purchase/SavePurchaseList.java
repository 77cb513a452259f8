package app.purchase;

import androidx.core.app.AppOpsManagerCompat;

import app.ui.BindingAdapters;

import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Billing success callback: hands the purchases to the view model.
 */
public final class SavePurchaseList extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public SavePurchaseList(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    /**
     * Receives the purchase list from billing. A non-list value fails the cast and null fails the
     * check, before the view model's coroutine is started with the list.
     */
    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((List) o, "it");
        PurchaseViewModel viewModel = $purchaseFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model at this point.
        Objects.requireNonNull(viewModel);
        BindingAdapters.launch(AppOpsManagerCompat.E(viewModel), null, null, new HandlePurchaseCoroutine((List) o, viewModel, null), 3, null);
        return Unit.INSTANCE;
    }
}
