/*
 * Feeds the edit screen a list of summary cards and the user's name, wedding date and budget as
 * display text. It also passes the field chosen for editing on as a one-time event. The card list
 * is rebuilt from the repository's summaries stream, and all three text values are derived from
 * that list.
 */
package app.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.repository.DataRepository
import app.home.HomeAdapter
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import app.ui.core.util.DateFormats
import dev.lordeza.maru.view.register.RegisterFilterType
import java.text.NumberFormat
import java.util.Locale

class EditViewModel(private val repository: DataRepository) : BaseViewModel() {

    private val mutableFilterType = MutableLiveData<ConsumableEvent<RegisterFilterType>>()
    val filterType: LiveData<ConsumableEvent<RegisterFilterType>>
        get() = mutableFilterType

    /**
     * Starting with Unit makes switchMap subscribe as soon as summaries is observed.
     */
    private val mutableRefresh = MutableLiveData<Unit>().apply { value = Unit }
    val summaries = mutableRefresh.switchMap {
        repository.observeSummaries().switchMap { summaries ->
            liveData {
                val summary = summaries[0]
                // View types 0 to 5; type 4 is only listed for users who are not premium.
                val items = mutableListOf<HomeAdapter.CardItem>().apply {
                    add(HomeAdapter.CardItem(0, summary))
                    add(HomeAdapter.CardItem(1, summary))
                    add(HomeAdapter.CardItem(2, summary))
                    add(HomeAdapter.CardItem(3, summary))
                    // A null user or a premium user gets no type 4 card.
                    if (summary.user?.isPremium == false) {
                        add(HomeAdapter.CardItem(4, summary))
                    }
                    add(HomeAdapter.CardItem(5, summary))
                }
                emit(items)
            }
        }
    }

    @JvmField
    val userName = summaries.map { items ->
        items.firstOrNull()?.summary?.user?.name
    }

    /**
     * Uses the same date format the edit dialog parses, so a saved date reads back in the same
     * form.
     */
    @JvmField
    val joinDate = summaries.map { items ->
        DateFormats.dateFormat.format(items.firstOrNull()?.summary?.user?.wedding)
    }

    /**
     * The budget is shown with Korean grouping, for example 1000000 as "1,000,000".
     */
    @JvmField
    val userAmount = summaries.map { items ->
        NumberFormat.getInstance(Locale.KOREA).format(items.firstOrNull()?.summary?.user?.budget)
    }

    fun selectFilterType(filterType: RegisterFilterType) {
        // Wrapped in a ConsumableEvent so each selection is handled once.
        mutableFilterType.value = ConsumableEvent(filterType)
    }
}
