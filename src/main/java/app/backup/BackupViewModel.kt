/*
 * Holds the backup screen's state for the signed-in user: the filter type read from saved state,
 * the latest restore record and its formatted date, and a loading flag. findRestore runs once at
 * construction, and backup in BackupCoroutine calls it again after each upload attempt, so the
 * record refreshes. It reads the uid from auth, fetches the restore in viewModelScope and
 * publishes the result through mutableRestore, from which textHidden derives.
 */
package app.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import app.ui.core.util.DateFormats
import com.google.firebase.auth.FirebaseAuth
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Restore
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.backup.BackupFilterType
import dev.lordeza.maru.view.base.showMessage
import kotlinx.coroutines.launch

class BackupViewModel(
    val repository: DataRepository,
    @JvmField val auth: FirebaseAuth,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Falls back to BACKUP when saved state holds no "backup_type" entry.
     */
    @JvmField val filterType: BackupFilterType =
        savedStateHandle["backup_type"] ?: BackupFilterType.BACKUP

    @JvmField val backupType = MutableLiveData<ConsumableEvent<BackupFilterType>>()
    @JvmField val backupTypeData: LiveData<ConsumableEvent<BackupFilterType>> = backupType

    private val mutableRestoreDate = MutableLiveData<String>()
    @JvmField val subtitle: LiveData<String> = mutableRestoreDate

    @JvmField val mutableRestore = MutableLiveData<Restore?>(null)
    /**
     * True while no record is known, both before the first fetch ends and when the fetch returns
     * null.
     */
    @JvmField val textHidden: LiveData<Boolean> = mutableRestore.map { it == null }

    val mutableLoading = MutableLiveData(false)
    @JvmField val loading: LiveData<Boolean> = mutableLoading

    /**
     * Starts with the uid of the user signed in at construction, or null when nobody is.
     */
    @JvmField val restoreText: MutableLiveData<String?> = MutableLiveData(auth.currentUser?.uid)

    init {
        findRestore()
    }

    fun findRestore() {
        val uid = auth.currentUser?.uid
        // Without a uid there is nothing to fetch by, so only a retry message is shown and loading
        // is left as it was.
        if (uid == null) {
            showMessage(R.string.try_again_later)
            return
        }

        viewModelScope.launch {
            mutableLoading.value = true

            when (val result = repository.fetchRestore(uid)) {
                is Result.Success -> {
                    result.data.run {
                        mutableRestore.value = this
                        // A null record clears mutableRestore but leaves the previous date in
                        // subtitle.
                        if (this != null) {
                            mutableRestoreDate.value = DateFormats.dateFormat.format(time)
                        }
                    }
                }
                else -> {
                    showMessage(R.string.try_again_later)
                }
            }
            // Reached after either branch, so loading ends whether the fetch succeeded or not.
            mutableLoading.value = false
        }
    }
}
