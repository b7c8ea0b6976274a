package es.zenritec.seasports.data

import es.zenritec.seasports.data.model.FeaturedSportEntity
import es.zenritec.seasports.data.model.SeaSpotLocationEntityResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SeaSportsService {

    /**
     * The featured sports of an area.
     */
    @GET("/api/v2/seasports/featured")
    suspend fun getFeaturedSports(@Query("area_id") areaId: String): List<FeaturedSportEntity>

    /**
     * The spots for a sport (countryCode), filtered and sorted, one page at a time: language is the
     * page size and useCache whether a page (rather than only the total) is wanted.
     */
    @GET("/api/v2/seasports/sport/{sport}")
    suspend fun getSeaSports(
        @Path("sport") countryCode: String?,
        @Query("ordering") sort: String?,
        @Query("region_id") regions: Any?,
        @Query("waves_intensity") waves: Any?,
        @Query("waves_period") period: Any?,
        @Query("wind_intensity") wind: Any?,
        @Query("gust_intensity") gust: Any?,
        @Query("swell_intensity") swell: Any?,
        @Query("latitude") lat: String?,
        @Query("longitude") lng: String?,
        @Query("offset") page: Int,
        @Query("limit") language: String?,
        @Query("paginated") useCache: Boolean
    ): SeaSportsResponse

    /**
     * One coastal spot with its marine forecast.
     */
    @GET("/api/v2/seasports/spot/{spotId}")
    suspend fun getSeaSpotLocation(@Path("spotId") spotId: String): SeaSpotLocationEntityResponse
}
