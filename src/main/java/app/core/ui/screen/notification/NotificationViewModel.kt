/*
 * Loads three boolean toggles from the shared preferences, each true when unset. Every later value
 * is written back through a forever observer attached at construction, and onCleared detaches
 * those observers.
 */
package app.core.ui.screen.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.main.rx.prefs.PrefsHolder
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel

/**
 * The notification settings: notices on or off, and their sound and vibration, each a toggle
 * kept in the preferences the notification channel reads.
 */
class NotificationViewModel : BaseViewModel() {

    @JvmField
    val notificationEnabled = MutableLiveData(read(KEY_NOTICE))

    @JvmField
    val noticeEnabled = MutableLiveData(read(KEY_SOUND))

    @JvmField
    val dividerEnabled = MutableLiveData(read(KEY_VIBRATE))

    @JvmField
    val loadingState: LiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val errorState: LiveData<ConsumableEvent<Int>> = MutableLiveData()

    @JvmField
    val doneState: LiveData<ConsumableEvent<Unit>> = MutableLiveData()

    /**
     * observeForever delivers the current value at once, so each toggle is written back once at
     * construction; each observer is kept with its LiveData so onCleared removes that exact
     * instance.
     */
    private val savers = listOf(
        notificationEnabled to KEY_NOTICE,
        noticeEnabled to KEY_SOUND,
        dividerEnabled to KEY_VIBRATE
    ).map { (liveData, key) ->
        val saver = Observer<Boolean> { write(key, it) }
        liveData.observeForever(saver)
        liveData to saver
    }

    override fun onCleared() {
        // Without this the forever observers would keep writing preferences and hold this view
        // model after it is cleared.
        savers.forEach { (liveData, saver) -> liveData.removeObserver(saver) }
    }

    /**
     * A missing preferences object and a missing key both read as true.
     */
    private fun read(key: String) = PrefsHolder.preferences?.getBoolean(key, true) ?: true

    private fun write(key: String, value: Boolean?) {
        // A null value is stored as true; with no preferences object nothing is written.
        PrefsHolder.preferences?.edit()?.putBoolean(key, value ?: true)?.apply()
    }

    companion object {
        const val KEY_NOTICE = "notifyNotice"
        const val KEY_SOUND = "notifyNoticeSound"
        const val KEY_VIBRATE = "notifyNoticeVibrate"
    }
}
