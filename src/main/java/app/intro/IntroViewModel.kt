/*
 * Holds the intro screen's state as LiveData: one-shot events for sign-in, navigation and a
 * dialog, each written through a mutable field and read through a read-only view, plus whether any
 * saved profile exists.
 */
package app.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.ui.ConsumableEvent
import app.data.repository.DataRepository
import app.ui.base.BaseViewModel
import dev.lordeza.maru.data.Summary

internal class IntroViewModel(
    internal val repository: DataRepository
) : BaseViewModel() {

    @JvmField
    val mutableSignInRequest: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val signInRequest: LiveData<ConsumableEvent<Unit>> = mutableSignInRequest

    @JvmField
    val mutableNavigation: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val navigation: LiveData<ConsumableEvent<Unit>> = mutableNavigation

    internal val mutableDialog: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val dialog: LiveData<ConsumableEvent<Unit>> = mutableDialog

    internal val refreshSignal: MutableLiveData<Unit> = MutableLiveData()

    /**
     * switchMap re-runs the block for each new summaries list, so hasProfile becomes true once the
     * repository reports at least one summary and false for an empty list; it only emits while
     * observed.
     */
    internal val hasProfile: LiveData<Boolean> = repository.observeSummaries().switchMap { summaries: List<Summary> ->
        liveData {
            emit(summaries.isNotEmpty())
        }
    }

    init {
        refreshSignal.value = Unit
    }
}
