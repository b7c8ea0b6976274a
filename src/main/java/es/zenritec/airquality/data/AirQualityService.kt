package es.zenritec.airquality.data

import es.zenritec.airquality.data.model.AirQualityDailyEntity
import es.zenritec.airquality.data.model.AirQualityDailyResponseEntity
import es.zenritec.airquality.data.model.AirQualityDetailsEntity
import es.zenritec.airquality.data.model.AirQualityRegionEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for air quality by coordinates; AirQualityRepository reads the raw
 * [Response] to tell an empty answer (204) from a body and to read its cache lifetime.
 */
interface AirQualityService {

    @GET("/api/v2/air_quality/daily/coordinates/{latitude}/{longitude}")
    suspend fun getDaily(
        @Path("latitude") lat: String,
        @Path("longitude") lon: String,
        @Query("current") current: Boolean?,
    ): Response<AirQualityDailyResponseEntity>

    @GET("/api/v2/air_quality/hourly/coordinates/{latitude}/{longitude}")
    suspend fun getHourly(
        @Path("latitude") lat: String,
        @Path("longitude") lon: String,
        @Query("current") current: Boolean?,
        @Query("hours") hours: Int?,
    ): Response<List<AirQualityDailyEntity>>

    /** Regions, each with its main station. */
    @GET("/api/v2/air_quality/regions")
    suspend fun getRegions(): Response<List<AirQualityRegionEntity>>

    /** One region with all its stations. */
    @GET("/api/v2/air_quality/region/{id}")
    suspend fun getRegion(@Path("id") id: String): Response<AirQualityDetailsEntity>
}
