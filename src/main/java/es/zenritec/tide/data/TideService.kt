package es.zenritec.tide.data

import es.zenritec.tide.data.model.TideResponseEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TideService {

    /**
     * Tides from startDate (yyyy-MM-dd) for numberOfDays days: high and low waters, and the curve.
     */
    @GET("/api/v2/tides/location/{poiId}")
    suspend fun getTideByPoiId(
        @Path("poiId") poiId: String,
        @Query("start_date") startDate: String,
        @Query("days") numberOfDays: Int
    ): TideResponseEntity
}
