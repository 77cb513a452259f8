/*
 * A suspend function object whose invocation ignores the given scope and forwards to
 * BillingManager.purchase with the held activity and callback. It returns once the purchase is
 * started, while the result arrives later through onSuccess.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by StartBilling in the billing manager's scope: opens the premium purchase, whose
 * purchases go to onSuccess.
 */
class PurchaseFlow(
    private val billingManager: BillingManager,
    private val onSuccess: (List<Purchase>) -> Unit,
    private val activity: Activity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        billingManager.purchase(activity, onSuccess)
    }
}
