package es.zenritec.coretemp.data.service

import es.zenritec.core.data.model.RegionEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every region, one group per region or island region, each group holding the same place in its
 * languages.
 */
interface RegionsService {

    @GET("/api/v2/regions")
    suspend fun fetchRegions(
        @Query("lang") lang: String,
        @Query("units") units: String
    ): List<List<RegionEntity>>

    /** The regions that offer an activity type (null: every type), with the region of id first marked by the API. */
    @GET("/api/v2/regions")
    suspend fun fetchRegionsOfType(
        @Query("type") type: String?,
        @Query("id") regionId: String?
    ): List<List<RegionEntity>>
}
