/*
 * Collects timestamps from the view model's event channel and stores the first back press in its
 * duration field, showing a hint. A press arriving at 6500 after one stored at 5000 differs by
 * 1500, so it posts a one-shot exit event.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.showMessage
import kotlinx.coroutines.launch

object ObserveChannelCoroutine {

    // A second back press within two seconds fires the exit event; a later one starts over.
    suspend fun observeChannel(viewModel: EventViewModel) {
        viewModel.eventChannel.collect {
            with(viewModel) {
                when {
                    // Zero means no press is pending.
                    duration == 0L -> {
                        duration = it.toLong()
                        showMessage(R.string.close_app_press_back_button_more)
                    }
                    it - duration < 2000L -> {
                        mutableEvent.value = ConsumableEvent(Unit)
                    }
                    else -> {
                        // Clears the stale press, then re-emits the current time so this collector
                        // handles it as a new first press.
                        duration = 0L

                        viewModelScope.launch {
                            eventChannel.emit(System.currentTimeMillis())
                        }
                    }
                }
            }
        }
    }
}
