/*
 * Retrofit declarations of the hourly forecast requests by coordinates, by place, or by place and
 * zone. Each suspends and returns the raw Response, so HTTP error statuses come back as a Response
 * rather than an exception.
 */
package es.zenritec.core.data.service

import es.zenritec.core.data.model.HourResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Hourly forecast endpoints, beside those of DaysService. zone is the altitude (station) of the
 * place.
 */
interface HoursService {

    @GET("/api/v2/weather/forecast/hourly/coordinates/{latitude}/{longitude}")
    suspend fun getHoursByCoordinates(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): Response<HourResponse>

    @GET("/api/v2/weather/forecast/hourly/location/{location}")
    suspend fun getHoursByPlace(
        @Path("location") location: String
    ): Response<HourResponse>

    /**
     * The place and the zone fill two separate path segments around /altitude/.
     */
    @GET("/api/v2/weather/forecast/hourly/location/{location}/altitude/{zone}")
    suspend fun getHoursByPlaceAndZone(
        @Path("location") location: String,
        @Path("zone") zone: String
    ): Response<HourResponse>
}
