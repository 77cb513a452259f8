/*
 * Saves the first purchase as premium for the signed-in user. It then posts a success toast, or an
 * error event if nothing was saved.
 */
package app.purchase

import app.ui.ConsumableEvent
import app.ui.isSuccess
import com.android.billingclient.api.Purchase
import dev.lordeza.maru.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HandlePurchaseCoroutine(
    private val purchases: List<Purchase>?,
    private val viewModel: PurchaseViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null or empty purchase list counts as a failure.
        val purchase = purchases?.firstOrNull()

        val valid = if (purchase != null) {
            // This is false when no user is signed in or the save does not succeed, because a null
            // chain is not equal to true.
            viewModel.auth.currentUser?.uid?.let { viewModel.repository.savePremium(it, purchase) }?.isSuccess() == true
        } else {
            false
        }
        if (valid) {
            viewModel.mutableToastMessage.value = ConsumableEvent(R.string.purchase_premium)
        } else {
            viewModel.mutableErrorMessage.value = ConsumableEvent(0)
        }
    }

}
