/*
 * Builds the home screen's card list from the repository's summaries and holds loading, login and
 * one-shot card events for the view. The init block sets loading to false, records whether an auth
 * user exists, then fires the refresh trigger that starts the card pipeline.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.repository.DataRepository
import app.home.HomeAdapter.CardItem
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class HomeViewModel(
    private val repository: DataRepository,
    private val auth: FirebaseAuth
) : BaseViewModel() {
    private val refreshTrigger = MutableLiveData<Unit>()

    @JvmField
    val daysCardEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val daysCardEvents: LiveData<ConsumableEvent<Unit>> = daysCardEvent

    @JvmField
    val welcomeCardEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val welcomeCardEvents: LiveData<ConsumableEvent<Unit>> = welcomeCardEvent

    /**
     * Each refresh re-subscribes to the summaries, and each summaries emission rebuilds the whole
     * list from its first element.
     */
    val items: LiveData<List<CardItem>> = refreshTrigger.switchMap {
        repository.observeSummaries().switchMap { summaries ->
            liveData {
                val summary = summaries[0]
                val result = mutableListOf<CardItem>().apply {
                    add(CardItem(0, summary))
                    add(CardItem(1, summary))
                    add(CardItem(2, summary))
                    add(CardItem(3, summary))
                    // A null user or a null flag makes this false, so card 4 appears only for a
                    // known non-premium user.
                    if (summary.user?.isPremium == false) {
                        add(CardItem(4, summary))
                    }
                    add(CardItem(5, summary))
                }
                emit(result)
            }
        }
    }

    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState

    @JvmField
    val loggedIn = MutableLiveData<Boolean>()

    init {
        loadingState.value = false

        loggedIn.value = auth.currentUser != null

        refreshTrigger.value = Unit
    }

    /**
     * Launching in viewModelScope applies the value on the main dispatcher, so callers on any
     * thread can use this.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            loadingState.value = loading
        }
    }
}
