package app.backup

import app.ui.isSuccess
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Summary

internal suspend fun BackupViewModel.restore(summary: Summary) {
    // Only success or failure matters, and every failure shows the same message.
    val messageRes = if (repository.restore(summary).isSuccess()) {
        R.string.success_restore
    } else {
        R.string.failure_restore
    }
    showMessage(messageRes)
}
