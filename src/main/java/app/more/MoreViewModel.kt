/*
 * Backs the more screen with a fixed menu of items, a set of sort options, and one-shot events for
 * purchase outcomes, ad display, filter choice and premium gating. Each event has a mutable
 * LiveData that writers post to and a read-only alias that observers use. checkFilterPremium asks
 * the repository whether the device is premium. Depending on the answer and the tapped item, it
 * shows a message, emits openPresent or emits notPremium.
 */
package app.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ConsumableEvent
import app.data.repository.DataRepository
import app.ui.base.BaseViewModel
import app.ui.contents.MoreItem
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.base.showMessage
import dev.lordeza.maru.view.more.MoreAdapter
import dev.lordeza.maru.view.present.PresentFilterType
import kotlinx.coroutines.launch

class MoreViewModel(
    private val repository: DataRepository
) : BaseViewModel() {

    /**
     * Twelve singleton entries; any code that indexes this list depends on this order, so
     * inserting an item shifts every later index.
     */
    @JvmField
    internal val items: List<MoreItem> = listOf(
        MoreItem.Ad.INSTANCE,
        MoreItem.Backup.INSTANCE,
        MoreItem.NightMode.INSTANCE,
        MoreItem.Review.INSTANCE,
        MoreItem.Event.INSTANCE,
        MoreItem.Timeline.INSTANCE,
        MoreItem.Order.INSTANCE,
        MoreItem.Ring.INSTANCE,
        MoreItem.Dress.INSTANCE,
        MoreItem.Tuxedo.INSTANCE,
        MoreItem.Hanbok.INSTANCE,
        MoreItem.Landmark.INSTANCE
    )

    /**
     * Values run 0, 1, 2, 4, 3, so from index 3 on a position in this list differs from its
     * MoreItem type.
     */
    @JvmField
    internal val sortOptions: List<MoreAdapter.MoreItem> = listOf(
        MoreAdapter.MoreItem(0),
        MoreAdapter.MoreItem(1),
        MoreAdapter.MoreItem(2),
        MoreAdapter.MoreItem(4),
        MoreAdapter.MoreItem(3)
    )

    /**
     * The three click events are exposed under purchase-related names: firstClickEvent as
     * adRemoved, secondClickEvent as subscribed and thirdClickEvent as restored, so writers and
     * observers use different names for the same LiveData.
     */
    @JvmField
    val firstClickEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val adRemoved: LiveData<ConsumableEvent<Unit>> = firstClickEvent

    @JvmField
    val secondClickEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val subscribed: LiveData<ConsumableEvent<Unit>> = secondClickEvent

    @JvmField
    val thirdClickEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val restored: LiveData<ConsumableEvent<Unit>> = thirdClickEvent

    @JvmField
    val mutableTrial: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val trial: LiveData<ConsumableEvent<Unit>> = mutableTrial

    @JvmField
    val mutablePurchased: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val purchased: LiveData<ConsumableEvent<Unit>> = mutablePurchased

    @JvmField
    val mutableRefunded: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val refunded: LiveData<ConsumableEvent<Unit>> = mutableRefunded

    @JvmField
    val mutableGifted: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val gifted: LiveData<ConsumableEvent<Unit>> = mutableGifted

    @JvmField
    val mutableCanceled: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val canceled: LiveData<ConsumableEvent<Unit>> = mutableCanceled

    @JvmField
    val mutableUpgraded: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val upgraded: LiveData<ConsumableEvent<Unit>> = mutableUpgraded

    @JvmField
    val mutableExpired: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val expired: LiveData<ConsumableEvent<Unit>> = mutableExpired

    /**
     * Private, so only selectFilter can emit a filter choice; the other private events below are
     * likewise written only inside this class.
     */
    private val mutableFilter: MutableLiveData<ConsumableEvent<PresentFilterType>> = MutableLiveData()
    internal val filter: LiveData<ConsumableEvent<PresentFilterType>> = mutableFilter

    @JvmField
    val mutableShowAds: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val showAds: LiveData<ConsumableEvent<Unit>> = mutableShowAds

    private val mutableNotPremium: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val notPremium: LiveData<ConsumableEvent<Unit>> = mutableNotPremium

    private val mutableOpenPresent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    internal val openPresent: LiveData<ConsumableEvent<Unit>> = mutableOpenPresent

    /**
     * Wraps each choice in a new ConsumableEvent, so choosing the same type twice still emits
     * twice; setValue requires the main thread.
     */
    fun selectFilter(type: PresentFilterType) {
        mutableFilter.setValue(ConsumableEvent(type))
    }

    internal fun checkFilterPremium(deviceId: String, filterType: MoreItem) {
        // Runs in viewModelScope, so the check is cancelled and no event is emitted if the view
        // model is cleared before the repository answers.
        viewModelScope.launch {
            // A non-success result is treated like a non-premium device, so a failed lookup still
            // emits notPremium.
            when (val result = repository.isPremium(deviceId)) {
                is Result.Success -> {
                    if (result.data) {
                        // For a premium device only Ad and Backup react: Ad shows the ad-removal
                        // message, Backup emits openPresent, and every other item does nothing.
                        when (filterType) {
                            MoreItem.Ad.INSTANCE -> {
                                showMessage(R.string.apply_ad_removal_function)
                            }
                            MoreItem.Backup.INSTANCE -> mutableOpenPresent.setValue(ConsumableEvent(Unit))
                            else -> Unit
                        }
                    } else {
                        mutableNotPremium.setValue(ConsumableEvent(Unit))
                    }
                }
                else -> mutableNotPremium.setValue(ConsumableEvent(Unit))
            }
        }
    }
}
