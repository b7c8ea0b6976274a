/*
 * Declares the Retrofit endpoints for the beach list, map locations and one beach's details; each
 * is a suspend function whose parsed body is typed as nullable.
 */
package es.zenritec.beaches.data

import es.zenritec.beaches.data.model.BeachInfoEntity
import es.zenritec.beaches.data.model.BeachResponseEntity
import es.zenritec.beaches.data.model.MinimalBeachResponseEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BeachesService {

    @GET("/api/v2/beaches")
    suspend fun getBeaches(
        @Query("region_id") regionId: String?,
        @Query("municipality_id") municipalityId: String?,
        @Query("composition") composition: String?,
        @Query("waves") wavesIntensity: String?,
        @Query("is_nudist") isNudist: Boolean?,
        @Query("has_blue_flag") blueFlag: Boolean?,
        @Query("is_large") length: Boolean?,
        @Query("ordering") ordering: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: String
    ): BeachResponseEntity?

    @GET("/api/v2/beaches/locations")
    suspend fun getBeachLocations(
        @Query("region_id") regionId: String?,
        @Query("municipality_id") municipalityId: String?,
        @Query("composition") composition: String?,
        @Query("waves") wavesIntensity: String?,
        @Query("is_nudist") isNudist: Boolean?,
        @Query("has_blue_flag") blueFlag: Boolean?,
        @Query("is_large") length: Boolean?,
        @Query("limit") limit: String,
        @Query("include_weather") includeWeather: Boolean
    ): MinimalBeachResponseEntity?

    @GET("/api/v2/beaches/location/{poiId}")
    suspend fun getBeachInfo(
        @Path("poiId") poiId: String
    ): BeachInfoEntity?
}
