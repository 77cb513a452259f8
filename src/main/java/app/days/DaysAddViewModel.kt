/*
 * Holds the add-D-day form as LiveData for data binding. countMode drives countSelected,
 * remainSelected and typeLabel. Together with date, it also feeds amount through a
 * MediatorLiveData, so a change to either recomputes the count. setFilterType sets countMode from
 * a DaysFilterType, and close reports through the base class.
 */
package app.days

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import app.ui.core.util.DateFormats
import dev.lordeza.maru.R
import dev.lordeza.maru.view.days.DaysFilterType
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DaysAddViewModel(val repository: DataRepository) : BaseViewModel() {

    /**
     * True counts the days since the date (COUNT), false the days left until it (REMAIN).
     */
    val countMode = MutableLiveData(true)

    @JvmField
    val countSelected: LiveData<Boolean> = countMode.map { it }

    @JvmField
    val remainSelected: LiveData<Boolean> = countMode.map { !it }

    /**
     * Two-way bound to the name field.
     */
    @JvmField
    val name = MutableLiveData<String>()

    /**
     * The chosen date as DateFormats.dateFormat text; the fragment sets it from the date picker.
     */
    @JvmField
    val date = MutableLiveData<String>()

    @JvmField
    val datePickerEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Public and mutable so outside code can post the done event; done is the same object typed
     * read-only.
     */
    val mutableDone = MutableLiveData<ConsumableEvent<Unit>>()
    val done: LiveData<ConsumableEvent<Unit>> = mutableDone

    /**
     * The title's format string, given the day count as its argument.
     */
    @JvmField
    val typeLabel: LiveData<Int> = countMode.map {
        if (it) R.string.days_add_count_label else R.string.days_add_remain_label
    }

    /**
     * Days since the date, the date itself being day 1, or days left until it; 0 before a date
     * is chosen.
     */
    @JvmField
    val amount: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Each source recomputes with the other's current value, so amount reflects both,
        // whichever changed last.
        addSource(countMode) { value = countDays(date.value, it) }
        addSource(date) { value = countDays(it, countMode.value) }
    }

    @JvmField
    val defaultColorRes = R.color.days_add_default

    @JvmField
    val selectedColorRes = R.color.days_add_selected

    @JvmField
    val unselectedColorRes = R.color.days_add_unselected

    fun close() = notifyClosed()

    fun setFilterType(filterType: DaysFilterType) {
        countMode.value = filterType == DaysFilterType.COUNT
    }

    private fun countDays(dateText: String?, count: Boolean?): Int {
        // A null date gives 0 without any parsing.
        val millis = dateText?.let { DateFormats.dateFormat.parse(it)?.time } ?: return 0
        // Start of the current day
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // A null mode counts like true, and toDays drops any partial day. Example: a date parsed
        // to midnight two days back gives 2 + 1 = 3 in count mode. In remain mode, ten days ahead
        // gives 10 and yesterday gives -1.
        return if (count != false) {
            TimeUnit.MILLISECONDS.toDays(today - millis).toInt() + 1
        } else {
            TimeUnit.MILLISECONDS.toDays(millis - today).toInt()
        }
    }
}
