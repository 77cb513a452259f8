/*
 * Loads the task detail and copies its name and the account's inflow, outflow and balance into the
 * view model's raw inputs and formatted texts. A failed load changes nothing.
 */
package app.input

import dev.lordeza.maru.data.Result

class StartInputAction(private val viewModel: InputViewModel, private val taskId: String) {
    suspend fun run() {
        val task = viewModel.repository.getTaskDetail(taskId)
        if (task is Result.Success) {
            val data = task.data
            viewModel.taskName.value = data.task?.name
            // Fields from a missing account default to 0, so the texts show zero formatted.
            val inflow = data.account?.inflow ?: 0L
            val outflow = data.account?.outflow ?: 0L
            val balance = data.account?.balance ?: 0L
            viewModel.inflowInput.value = inflow
            viewModel.outflowInput.value = outflow
            viewModel.balanceInput.value = balance
            viewModel.inflowText.value = viewModel.formatter.format(inflow)
            viewModel.outflowText.value = viewModel.formatter.format(outflow)
            viewModel.balanceText.value = viewModel.formatter.format(balance)
        }
    }
}
