/*
 * Opens the intro dialog only for a confirmed premium device; a failed lookup or a non-premium
 * result shows the registration message instead.
 */
package app.intro

import app.ui.ConsumableEvent
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.base.showMessage

internal suspend fun IntroViewModel.premiumCheck(deviceId: String) {
    val result = repository.isPremium(deviceId)
    if (result is Result.Success && result.data) {
        mutableDialog.value = ConsumableEvent(Unit)
    } else {
        showMessage(R.string.use_after_registering_as_a_member)
    }
}
