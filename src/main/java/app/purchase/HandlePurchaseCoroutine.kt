package app.purchase

import app.ui.ConsumableEvent
import app.ui.isSuccess
import com.android.billingclient.api.Purchase
import dev.lordeza.maru.R

class HandlePurchaseCoroutine(
    private val purchases: List<Purchase>?,
    private val viewModel: PurchaseViewModel
) {

    suspend operator fun invoke() {
        // Only the first purchase is verified; a null or empty list counts as failure.
        val purchase = purchases?.firstOrNull()

        val valid = if (purchase != null) {
            // A null verification result counts as invalid.
            viewModel.repository.verifyPurchase(viewModel.auth.f_4?.w(), purchase)?.isSuccess() == true
        } else {
            false
        }
        if (valid) {
            viewModel.mutableCode.value = ConsumableEvent(R.string.purchase_premium)
        } else {
            viewModel.mutableFailure.value = ConsumableEvent(0)
        }
    }

}
