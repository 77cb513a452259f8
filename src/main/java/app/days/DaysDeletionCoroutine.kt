/*
 * Deletes one day through the repository, then shows a message saying whether the deletion
 * succeeded.
 */
package app.days

import app.ui.isSuccess
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.view.base.showMessage

internal suspend fun DaysViewModel.handleDeletionSelection(day: Day) {
    val message = if (repository.deleteDay(day).isSuccess()) {
        R.string.days_deletion_succeeded
    } else {
        R.string.days_deletion_failed
    }
    showMessage(messageResId = message)
}
