/*
 * Retrofit interface for daily forecasts by coordinates, by location with altitude, or by location
 * alone. Each call suspends and returns the full Response, so callers must check the HTTP status
 * themselves.
 */
package es.zenritec.core.data.service

import es.zenritec.core.data.model.DayResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DaysService {

    @GET("/api/v2/weather/forecast/daily/coordinates/{latitude}/{longitude}")
    suspend fun getDailyByCoordinates(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): Response<DayResponse>

    /**
     * Altitude is sent as a path string, not a number.
     */
    @GET("/api/v2/weather/forecast/daily/location/{location}/altitude/{altitude}")
    suspend fun getDailyByLocationAltitude(
        @Path("location") location: String,
        @Path("altitude") altitude: String
    ): Response<DayResponse>

    @GET("/api/v2/weather/forecast/daily/location/{location}")
    suspend fun getDailyByLocation(
        @Path("location") location: String,
    ): Response<DayResponse>

}
