/*
 * Retrofit endpoints that return every region's pollen entities, or one region's entity with its
 * id in the URL path.
 */
package es.zenritec.pollen.data

import es.zenritec.pollen.data.model.PollenDataEntity

import retrofit2.http.GET
import retrofit2.http.Path

interface PollenService {

    @GET("/api/v2/pollen")
    suspend fun getPollen(
    ): List<PollenDataEntity>

    @GET("/api/v2/pollen/region/{regionId}")
    suspend fun getPollenByRegion(
        @Path("regionId") regionId: String,
    ): PollenDataEntity
}
