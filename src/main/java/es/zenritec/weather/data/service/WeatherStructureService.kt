package es.zenritec.weather.data.service

import es.zenritec.weather.data.model.WeatherStructureEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoints for the layout (the order of weather items) of the daily and hourly detail
 * screens of a place, by id or by coordinates.
 */
internal interface WeatherStructureService {

    @GET("/api/v2/app/layout/page/days/location/{code}")
    suspend fun getDayStructure(
        @Path("code") code: String,
    ): WeatherStructureEntity

    @GET("/api/v2/app/layout/page/hours/location/{code}")
    suspend fun getHourStructure(
        @Path("code") code: String,
    ): WeatherStructureEntity

    @GET("/api/v2/app/layout/page/days/coordinates/{latitude}/{longitude}")
    suspend fun getDayStructureByLocation(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String,
    ): WeatherStructureEntity

    @GET("/api/v2/app/layout/page/hours/coordinates/{latitude}/{longitude}")
    suspend fun getHourStructureByLocation(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String,
    ): WeatherStructureEntity
}
