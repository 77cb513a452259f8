/*
 * Callback that starts an in-app purchase. It reads the fragment's billingManager and builds
 * SavePurchaseList as the success callback and ShowPurchaseRetry as the failure callback. It then
 * either launches PurchaseFlow as a coroutine or runs the failure callback at once.
 */
package app.purchase;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;
import app.billing.PurchaseFlow;

import dev.lordeza.maru.view.purchase.PurchaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts the billing flow, or reports failure when there is no activity or billing is not ready.
 */
public final class StartBilling extends Lambda implements Function1 {

    public final PurchaseFragment $purchaseFragment;

    public StartBilling(PurchaseFragment $purchaseFragment) {
        super(1);
        this.$purchaseFragment = $purchaseFragment;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        PurchaseFragment purchaseFragment = $purchaseFragment;
        BillingManager billingManager = purchaseFragment.billingManager;
        // billingManager is a late-initialised property, so reaching it before it is set throws an
        // uninitialised-property error here rather than failing later.
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        FragmentActivity activity = purchaseFragment.getActivity();
        SavePurchaseList onSuccess = new SavePurchaseList(purchaseFragment);
        ShowPurchaseRetry onFailure = new ShowPurchaseRetry(purchaseFragment);
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // If there is no attached activity or the billing manager is not ready, no flow starts and
        // the user gets the try-again message instead.
        if (activity != null && billingManager.isReady) {
            // BillingManager itself is the coroutine scope here, so the flow's lifetime follows
            // the manager, not the fragment.
            BuildersKt.launch(billingManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseFlow(billingManager, onSuccess, activity, null));
        } else {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
