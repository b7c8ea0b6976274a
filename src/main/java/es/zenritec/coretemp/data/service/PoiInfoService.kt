package es.zenritec.coretemp.data.service

import es.zenritec.core.data.model.PoiEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * One place (POI) by its id or by coordinates. Callers format the coordinates with five decimals.
 */
interface PoiInfoService {

    @GET("/api/v2/pois/location/{id}")
    suspend fun getPoiByName(@Path("id") id: String): PoiEntity

    @GET("/api/v2/pois/location/{id}")
    suspend fun getPoi(@Path("id") id: String): PoiEntity

    @GET("/api/v2/pois/location/{id}")
    suspend fun getPoiInfoForId(@Path("id") poiId: String): PoiEntity

    @GET("/api/v2/pois/coordinates/{latitude}/{longitude}")
    suspend fun getPoiByCoordinates(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String
    ): PoiEntity
}
