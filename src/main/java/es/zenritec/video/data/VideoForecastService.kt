package es.zenritec.video.data

import es.zenritec.video.data.model.VideoForecastEntityResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The forecast video of a place: forecast is the media id of the video to play.
 */
interface VideoForecastService {

    @GET("/api/v2/videos/forecast/location/{locationId}")
    suspend fun getVideoForecast(@Path("locationId") locationId: String): VideoForecastEntityResponse
}
