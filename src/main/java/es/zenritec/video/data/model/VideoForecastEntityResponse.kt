/*
 * Holds the forecast field of the server's video forecast reply, read by Gson.
 */
package es.zenritec.video.data.model

import com.google.gson.annotations.SerializedName

data class VideoForecastEntityResponse(
    @SerializedName("forecast")
    val forecast: String
)
