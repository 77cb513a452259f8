/*
 * Tracks three amounts for one task as StateFlows, each mirrored by Korean-formatted text, plus a
 * formatted total of all three. addAmount picks the unit whose step increment and decrement then
 * apply to one party's amount, and change never takes an amount below zero. Every change writes
 * the flow before its text, and the text write is what refreshes the total. When a task id was
 * passed, init launches StartInputAction in viewModelScope. Several fields are the same LiveData
 * objects exposed again under other names.
 */
package app.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import dev.lordeza.maru.R
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Amounts of one task: the husband's (inflow), the wife's (outflow) and the rest (balance), each
 * changed by the selected unit with +/- and saved as an Account.
 */
class InputViewModel(
    val repository: DataRepository,
    @JvmField val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The Korean locale groups digits by thousands, so 1234567 is shown as 1,234,567.
     */
    @JvmField
    val formatter: NumberFormat = NumberFormat.getInstance(Locale.KOREA)

    /**
     * The id of the task being edited, from the "task_id" argument; submit does nothing without it.
     */
    @JvmField
    val taskId: String? = savedStateHandle.get<String>(KEY_TASK_ID)

    val taskName = MutableLiveData<String?>()

    val inflowInput = MutableStateFlow(0L)
    val outflowInput = MutableStateFlow(0L)
    val balanceInput = MutableStateFlow(0L)

    val inflowText = MutableLiveData(formatter.format(0L))
    val outflowText = MutableLiveData(formatter.format(0L))
    val balanceText = MutableLiveData(formatter.format(0L))

    val isLoading = MutableLiveData(false)

    /**
     * loadingSource and loading are the same object as isLoading, so a write through any of the
     * three names is seen through all of them.
     */
    @JvmField
    val loadingSource: MutableLiveData<Boolean> = isLoading

    @JvmField
    val loading: LiveData<Boolean> = isLoading

    val completeEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val premiumCompleteEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * detail, title, caption and label are taskName, inflowText, outflowText and balanceText
     * themselves, not copies, under other names.
     */
    @JvmField
    val detail: LiveData<String?> = taskName

    @JvmField
    val title: LiveData<String> = inflowText

    @JvmField
    val caption: LiveData<String> = outflowText

    @JvmField
    val label: LiveData<String> = balanceText

    /**
     * The sum of the three amounts.
     */
    @JvmField
    val subtitle: LiveData<String> = MediatorLiveData<String>().apply {
        // The total reads the flows, not the texts, so it depends on change setting the flow
        // first. For example, HUSBAND +10,000 then WIFE +100,000 shows 110,000.
        val update = { _: String? ->
            value = formatter.format(inflowInput.value + outflowInput.value + balanceInput.value)
        }
        addSource(inflowText, update)
        addSource(outflowText, update)
        addSource(balanceText, update)
    }

    private val selectedUnit = MutableLiveData(AmountUnit.TEN_THOUSAND)

    /**
     * Maps each unit to its ordinal in declaration order, so ONE_MILLION gives 2.
     */
    @JvmField
    val selectedParty: LiveData<Int> = selectedUnit.map { it.ordinal }

    @JvmField
    val normalBackground: LiveData<Int> = MutableLiveData(R.drawable.input_unit_normal)

    @JvmField
    val selectedBackground: LiveData<Int> = MutableLiveData(R.drawable.input_unit_selected)

    @JvmField
    val normalColorRes = R.color.input_unit_normal

    @JvmField
    val selectedColorRes = R.color.input_unit_selected

    init {
        taskId?.let { id ->
            viewModelScope.launch { StartInputAction(this@InputViewModel, id).run() }
        }
    }

    fun addAmount(unit: AmountUnit) {
        selectedUnit.value = unit
    }

    /**
     * The !! cannot fail here: selectedUnit starts at TEN_THOUSAND, and only addAmount, which
     * takes a non-null unit, writes it.
     */
    fun increment(party: Party) = change(party, selectedUnit.value!!.amount)

    fun decrement(party: Party) = change(party, -selectedUnit.value!!.amount)

    private fun change(party: Party, delta: Long) {
        val (input, text) = when (party) {
            Party.HUSBAND -> inflowInput to inflowText
            Party.WIFE -> outflowInput to outflowText
            Party.REMAIN -> balanceInput to balanceText
        }
        // Clamped at zero: 40,000 minus the 100,000 step leaves 0, not -60,000.
        input.value = (input.value + delta).coerceAtLeast(0L)
        text.value = formatter.format(input.value)
    }

    private companion object {
        const val KEY_TASK_ID = "task_id"
    }
}
