package es.zenritec.maps.data

import es.zenritec.maps.data.model.MapDetailEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The frames of one map (name) for one area (code), on the older map API.
 */
interface OldMapService {

    @GET("/api/weatherapi/get_map")
    suspend fun getMapDetail(
        @Query("name") name: String,
        @Query("code") code: String,
        @Query("locale") locale: String
    ): List<MapDetailEntity>
}
