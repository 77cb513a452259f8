/*
 * Holds the chosen ceremony kind and derives its numbered steps from it. Setting officiateType
 * reruns steps(), which turns a fixed list of label ids into NumberItems that all share one icon.
 */
package app.main.core.ui.officiate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.base.BaseViewModel
import dev.lordeza.maru.R

/**
 * The ceremony order screen: the chosen ceremony kind and its steps in order.
 */
class OfficiateViewModel : BaseViewModel() {

    @JvmField
    val officiateType = MutableLiveData(OfficiateType.BASIC)

    @JvmField
    val numberItems: LiveData<List<NumberItem>> = officiateType.map { steps(it) }

    fun setOfficiateType(type: OfficiateType) {
        // The value is set synchronously, so this must be called on the main thread.
        officiateType.value = type
    }

    private fun steps(type: OfficiateType): List<NumberItem> {
        // This when over the enum is exhaustive, so a new OfficiateType does not compile until it
        // gets a branch here.
        val labels = when (type) {
            OfficiateType.BASIC -> listOf(
                R.string.order_opening, R.string.order_candle, R.string.order_groom,
                R.string.order_bride, R.string.order_bow, R.string.order_vow,
                R.string.order_declaration, R.string.order_address, R.string.order_song,
                R.string.order_greeting, R.string.order_march
            )
            OfficiateType.CATHEDRAL -> listOf(
                R.string.order_entrance, R.string.order_word, R.string.order_vow,
                R.string.order_ring, R.string.order_blessing, R.string.order_mass,
                R.string.order_greeting, R.string.order_march
            )
            OfficiateType.NO_OFFICIATE -> listOf(
                R.string.order_opening, R.string.order_candle, R.string.order_groom,
                R.string.order_bride, R.string.order_bow, R.string.order_vow,
                R.string.order_parents_declaration, R.string.order_congratulation,
                R.string.order_song, R.string.order_greeting, R.string.order_march
            )
        }
        // The order here is the order shown on screen: BASIC gives 11 items, CATHEDRAL 8 and
        // NO_OFFICIATE 11.
        return labels.map { NumberItem(R.drawable.ic_order_step, it) }
    }
}
