/*
 * After 100 ms it posts a one-shot scroll-to-top event to the view model.
 */
package app.present

import app.ui.ConsumableEvent
import kotlinx.coroutines.delay

class ScrollToTopCoroutine(private val viewModel: PageDescriptionViewModel) {
    suspend operator fun invoke() {
        delay(100)
        viewModel.scrollToTop.value = ConsumableEvent(Unit)
    }
}
