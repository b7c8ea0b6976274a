/*
 * Declares the Retrofit endpoints for fetching a page layout or the current weather conditions,
 * each addressed either by a location identifier or by latitude and longitude path segments. Each
 * call is a suspend function that returns the raw Response, so callers must check the HTTP status
 * and the body themselves.
 */
package es.zenritec.layoutcurrentconditions.data

import es.zenritec.layoutcurrentconditions.data.model.LocationDataEntity
import es.zenritec.layoutcurrentconditions.data.model.WeatherPoiEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LayoutLocationService {

    @GET("/api/v2/app/layout/page/{layout}/location/{location}")
    suspend fun getLayoutByLocation(
        @Path("layout") layout: String,
        @Path("location") location: String,
        @Query("version") version: Int
    ): Response<LocationDataEntity>

    /**
     * Latitude and longitude are strings, so the caller's exact text formatting is placed in the
     * path.
     */
    @GET("/api/v2/app/layout/page/{layout}/coordinates/{latitude}/{longitude}")
    suspend fun getLayoutByCoordinates(
        @Path("layout") layout: String,
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String,
        @Query("version") version: Int
    ): Response<LocationDataEntity>

    /**
     * All four endpoints pass version as a query parameter.
     */
    @GET("/api/v2/weather/current_conditions/coordinates/{latitude}/{longitude}")
    suspend fun getWeatherByCoordinates(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String,
        @Query("version") version: Int
    ): Response<WeatherPoiEntity>

    @GET("/api/v2/weather/current_conditions/location/{location}")
    suspend fun getWeatherByLocation(
        @Path("location") location: String,
        @Query("version") version: Int
    ): Response<WeatherPoiEntity>

}
