/*
 * Receives the purchase list produced by the billing flow and hands it to the purchase fragment's
 * view model. It does this by launching HandlePurchaseCoroutine in that view model's scope. The
 * coroutine is therefore tied to the view model: it is cancelled when the view model is cleared,
 * not when the fragment view goes away.
 */
package app.purchase;

import androidx.lifecycle.ViewModelKt;


import dev.lordeza.maru.view.purchase.PurchaseFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Billing success callback: hands the purchases to the view model.
 */
public final class SavePurchaseList extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public SavePurchaseList(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((List) o, "it");
        PurchaseViewModel viewModel = $purchaseFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandlePurchaseCoroutine((List) o, viewModel, null));
        return Unit.INSTANCE;
    }
}
