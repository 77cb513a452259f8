package app.landmark

import app.ui.ConsumableEvent
import dev.lordeza.maru.data.Result
import java.util.concurrent.TimeUnit

internal suspend fun LandmarkViewModel.direction(
    startLatitude: Double,
    startLongitude: Double,
    filterMode: FilterMode
) {
    val start = "$startLatitude, $startLongitude"
    val end = "${filterMode.latitude}, ${filterMode.longitude}"
    val result = repository.getDirection(start, end, null)
    if (result is Result.Success) {
        // Only code 0 counts as a route; null data or any other code goes to showMessage with
        // data's message.
        result.data?.takeIf { it.code == 0 }?.let {
            // Throws if traoptimal is empty.
            val summary = it.route.traoptimal[0].summary
            mutableMessage.setValue(filterMode.title)
            // With an integer distance this truncates: 12345 becomes 12.
            mutableProgress.setValue(summary.distance / 1000)
            // Duration is read as milliseconds; toMinutes truncates, so 90000 becomes 1.
            mutableDuration.setValue(TimeUnit.MILLISECONDS.toMinutes(summary.duration))
            mutableFare.setValue(summary.taxiFare)
            mutableToll.setValue(summary.tollFare)
            mutableFuel.setValue(summary.fuelPrice)
            mutableRouteResult.setValue(ConsumableEvent(result.data))
        } ?: showMessage(msg = result.data?.message)
    }
    // Reached with or without a route; a non-Success result shows no message.
    mutableLoading.setValue(false)
}
