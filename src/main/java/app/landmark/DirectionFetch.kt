/*
 * Fetches a driving route from the given start point to the filter mode's coordinates and
 * publishes its summary through the landmark view model's LiveData sources. DirectionFetch wraps
 * that call as a suspending lambda taking a CoroutineScope.
 */
package app.landmark

import app.ui.ConsumableEvent
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.view.base.showMessage
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun LandmarkViewModel.direction(
    startLongitude: Double,
    startLatitude: Double,
    filterMode: FilterMode
) {
    // The directions API takes each point as "longitude, latitude".
    val start = "$startLongitude, $startLatitude"
    val end = "${filterMode.longitude}, ${filterMode.latitude}"
    val result = repository.getDirection(start, end, null)
    if (result is Result.Success) {
        // A null body or a non-zero code skips the updates and shows the response's message, which
        // is null when the body is null.
        result.data?.takeIf { it.code == 0 }?.let {
            // Throws if traoptimal is empty.
            val summary = it.route.traoptimal[0].summary
            messageSource.value = filterMode.title
            progressSource.value = summary.distance / 1000
            // toMinutes truncates, so a duration of 150000 ms becomes 2 minutes.
            durationSource.value = TimeUnit.MILLISECONDS.toMinutes(summary.duration.toLong())
            selectedIndexSource.value = summary.taxiFare
            markerCountSource.value = summary.tollFare
            pageSource.value = summary.fuelPrice
            routeResultSource.value = ConsumableEvent(result.data)
        } ?: showMessage(msg = result.data?.message)
    }
    // Runs after every outcome, including a non-success result that shows no message, but not if
    // indexing the route throws.
    loadingSource.value = false
}

/**
 * The launchable form of direction, as the landmark card binding builds it.
 */
class DirectionFetch(
    private val viewModel: LandmarkViewModel,
    private val startLongitude: Double,
    private val startLatitude: Double,
    private val filterMode: FilterMode,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.direction(startLongitude, startLatitude, filterMode)
}
