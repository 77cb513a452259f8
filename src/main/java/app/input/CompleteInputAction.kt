/*
 * A suspendable action that turns the view model's inflow, outflow and balance inputs into a
 * timestamped account for the task, saves it, then fires the premium or normal completion event
 * depending on the saved-state flag.
 */
package app.input

import app.ui.ConsumableEvent
import app.ui.isSuccess
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Account
import dev.lordeza.maru.view.base.showMessage
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CompleteInputAction(
    private val viewModel: InputViewModel,
    private val taskId: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Zero or negative entries count as absent. For example, inflow 0 and outflow 500 give a
        // null inflow, which is saved as 0.
        val inflow = viewModel.inflowInput.value.toLong().takeIf { it > 0L }
        val outflow = viewModel.outflowInput.value.toLong().takeIf { it > 0L }
        val amount = viewModel.balanceInput.value.toLong()
        if (inflow == null && outflow == null) {
            viewModel.showMessage(R.string.status_should_input_either)
            viewModel.isLoading.value = false
            return
        }
        val calendar = Calendar.getInstance()

        val account = Account(inflow ?: 0L, outflow ?: 0L, amount, calendar.timeInMillis, taskId)
        // A failed save sends no event; it says so and stops loading.
        if (viewModel.repository.saveAccount(account).isSuccess()) {
            // A missing key reads as null, which is not true, so it takes the normal completion
            // path.
            if (viewModel.savedStateHandle.get<Boolean>("is_premium") == true) {
                viewModel.premiumCompleteEvent.value = ConsumableEvent(Unit)
            } else {
                viewModel.completeEvent.value = ConsumableEvent(Unit)
            }
        } else {
            viewModel.showMessage(R.string.try_again_later)
            viewModel.isLoading.value = false
        }
    }
}
