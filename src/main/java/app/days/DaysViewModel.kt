/*
 * Builds the card list for the days screen from the first observed summary, along with the days
 * list and an empty flag derived from it. Setting refreshTrigger in init starts the chain: each
 * trigger value subscribes to observeSummaries again, and each emission yields a fresh list of
 * card types 0 to 5. days and isEmpty read the first card's summary, which every card shares.
 */
package app.days

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.repository.DataRepository
import app.home.HomeAdapter.CardItem
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import dev.lordeza.maru.data.Day

class DaysViewModel(val repository: DataRepository) : BaseViewModel() {
    private val refreshTrigger = MutableLiveData<Unit>()

    @JvmField
    val actionEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val message: LiveData<ConsumableEvent<Unit>> = actionEvent

    private val mutableDeletion = MutableLiveData<ConsumableEvent<Day>>()
    val deletion: LiveData<ConsumableEvent<Day>> = mutableDeletion

    val items: LiveData<List<CardItem>> = refreshTrigger.switchMap {
        repository.observeSummaries().switchMap { summaries ->
            liveData {
                // Only the first summary is used; any others in the emission are ignored.
                val summary = summaries[0]
                val items = mutableListOf<CardItem>()
                items.add(CardItem(0, summary))
                items.add(CardItem(1, summary))
                items.add(CardItem(2, summary))
                items.add(CardItem(3, summary))
                // Item type 4 is only listed for users who are not premium
                summary.user?.let { user ->
                    if (!user.isPremium) {
                        // Reached only when the summary has a user, so a summary with a null user
                        // gets no type 4 card either.
                        items.add(CardItem(4, summary))
                    }
                }
                items.add(CardItem(5, summary))
                emit(items)
            }
        }
    }

    @JvmField
    val days: LiveData<List<Day>?> = items.map {
        // Null when the list has no cards or the summary has no days.
        it.firstOrNull()?.summary?.days?.toList()
    }

    val isEmpty: LiveData<Boolean> = items.map {
        // A null days list maps to false, so isEmpty is true only for a present but empty list.
        it.firstOrNull()?.summary?.days?.isEmpty() ?: false
    }

    init {
        refreshTrigger.value = Unit
    }
}
