package app.data.repository.naver.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dev.lordeza.maru.data.Route

/**
 * Driving-directions response: code 0 means a route was found, any other code comes with a
 * message instead.
 */
@Keep
data class DirectionResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("currentDateTime") val currentDateTime: String?,
    @SerializedName("route") val route: Route
)
