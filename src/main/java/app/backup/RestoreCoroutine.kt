/*
 * Restores a summary by saving it through the repository and shows a success or failure message.
 * RestoreCoroutine wraps that suspend call as a launchable block bound to one view model and
 * summary.
 */
package app.backup

import app.ui.isSuccess
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.view.base.showMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun BackupViewModel.restore(summary: Summary) {
    // Unlike backup, this leaves the loading flag untouched.
    val messageRes = if (repository.saveSummary(summary).isSuccess()) {
        R.string.success_restore
    } else {
        R.string.failure_restore
    }
    showMessage(messageRes)
}

/**
 * The launchable form of restore, as BackupConfirmAction builds it.
 */
class RestoreCoroutine(
    private val viewModel: BackupViewModel,
    private val summary: Summary,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.restore(summary)
}
