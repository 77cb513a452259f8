/*
 * Failure callback with no arguments. It fetches the purchase fragment's view model and asks it,
 * through the BaseViewModel showMessage helper, to show the try_again_later string resource.
 * StartBilling runs it directly when there is no activity or billing is not ready.
 */
package app.purchase;

import app.ui.base.BaseViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Billing failure callback: shows a try-again-later message.
 */
public final class ShowPurchaseRetry extends Lambda implements Function0 {

    public final PurchaseFragment $purchaseFragment;

    public ShowPurchaseRetry(PurchaseFragment $purchaseFragment) {
        super(0);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke() {
        PurchaseViewModel viewModel = $purchaseFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BaseViewModel.showMessage$default(viewModel, R.string.try_again_later, null, 2, null);
        return Unit.INSTANCE;
    }
}
