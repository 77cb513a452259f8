/*
 * One-argument variant of the retry callback. It casts its argument to a number, then shows the
 * same try_again_later message through the purchase view model as ShowPurchaseRetry does.
 */
package app.purchase;

import app.ui.base.BaseViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a try-again-later message, ignoring the received value.
 */
public final class ShowPurchaseRetryCode extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public ShowPurchaseRetryCode(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        // The received value plays no part in the message; only its cast has an effect, and it
        // fails for a non-number or null.
        PurchaseViewModel viewModel = $purchaseFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BaseViewModel.showMessage$default(viewModel, R.string.try_again_later, null, 2, null);
        return Unit.INSTANCE;
    }
}
