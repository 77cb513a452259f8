package app.backup

import android.util.Base64
import app.ui.isSuccess
import com.google.gson.Gson
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.base.showMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun BackupViewModel.backup(userId: String) {
    mutableLoading.value = true

    val messageRes = when (val result = repository.getSummaries()) {
        // With no summary on the device there is nothing to back up.
        is Result.Success -> if (result.data.isEmpty()) R.string.failure_backup else {
            // The first summary is stored as Base64-encoded JSON
            val summary = result.data.first()
            val json = Gson().toJson(summary)
            // NO_WRAP keeps the encoded text on a single line.
            val base64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
            val backupRes = if (repository.backup(userId, base64).isSuccess()) R.string.success_backup
            else R.string.failure_backup
            // Re-reads the restore entry whether or not the upload succeeded.
            findRestore()
            backupRes
        }
        else -> R.string.try_again_later
    }
    showMessage(messageRes)

    mutableLoading.value = false
}

/**
 * The launchable form of backup, as BackupConfirmAction builds it.
 */
class BackupCoroutine(
    private val viewModel: BackupViewModel,
    private val userId: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.backup(userId)
}
