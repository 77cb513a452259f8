/*
 * Builds a new day from a name and date, takes its filter from the count-mode toggle and a random
 * background colour, and saves it through the repository; DaysRegisterCoroutine wraps the call as
 * a launchable block. Only a successful save emits the done event and notifies closing; a failed
 * save changes no view model state.
 */
package app.days

import app.ui.ConsumableEvent
import app.ui.isSuccess
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.days.DaysFilterType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun DaysAddViewModel.register(
    name: String,
    dateMillis: Long
) {
    // A null toggle counts as off, so it gives REMAIN.
    val filterType = if (countMode.value == true) DaysFilterType.COUNT else DaysFilterType.REMAIN
    // random() picks one of the 18 colour resources, so two days can share a colour.
    val color = listOf(
        R.color.day_background0,
        R.color.day_background1,
        R.color.day_background2,
        R.color.day_background3,
        R.color.day_background4,
        R.color.day_background5,
        R.color.day_background6,
        R.color.day_background7,
        R.color.day_background8,
        R.color.day_background9,
        R.color.day_background10,
        R.color.day_background11,
        R.color.day_background12,
        R.color.day_background13,
        R.color.day_background14,
        R.color.day_background15,
        R.color.day_background16,
        R.color.day_background17
    ).random()
    // The day carries the user's id, by which the summary joins it; mask 32 gives a new id.
    val userId = (repository.getUsers() as? Result.Success)?.data?.firstOrNull()?.id
    // userId is null when the user lookup fails or returns no user.
    val day = Day(name, dateMillis, filterType, color, userId, null, 32)
    repository.saveDay(day).also {
        // The done event is set before notifyClosed is called.
        if (it.isSuccess()) {
            mutableDone.value = ConsumableEvent(Unit)
            notifyClosed()
        }
    }
}

/**
 * The launchable form of register, as the days-add binding builds it.
 */
class DaysRegisterCoroutine(
    private val viewModel: DaysAddViewModel,
    private val name: String,
    private val dateMillis: Long,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.register(name, dateMillis)
}
