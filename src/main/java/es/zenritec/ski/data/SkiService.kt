/*
 * Declares the Retrofit endpoints of the ski API: the station list takes query parameters, while a
 * station's info and webcams are looked up by an id in the path.
 */
package es.zenritec.ski.data

import es.zenritec.ski.data.model.SkiCamsResponse
import es.zenritec.ski.data.model.SkiInfoResponse
import es.zenritec.ski.data.model.SkiStationsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has.
 */
interface SkiService {

    /**
     * Ski stations with their current conditions. limit is sent as text ("all" for every station).
     */
    @GET("/api/v2/ski/stations")
    suspend fun getSkiStations(
        @Query("region_id") regionId: String?,
        @Query("ordering") ordering: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: String
    ): SkiStationsResponse

    /**
     * Retrofit inserts stationId into the path and URL-encodes it.
     */
    @GET("/api/v2/ski/station/{stationId}")
    suspend fun getSkiInfo(@Path("stationId") stationId: String): SkiInfoResponse

    /**
     * Returns the station's place together with its cams list, which SkiCamsEntityMapper maps.
     */
    @GET("/api/v2/ski/station/{stationId}/cams")
    suspend fun getSkiCams(@Path("stationId") stationId: String): SkiCamsResponse
}
