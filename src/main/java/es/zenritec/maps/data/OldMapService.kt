package es.zenritec.maps.data

import es.zenritec.maps.data.model.MapDetailEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The old weather API: the frames (images) of a map type for a map code, in a language.
 */
interface OldMapService {

    @GET("/api/weatherapi/get_map")
    suspend fun getMapDetail(
        @Query("name") name: String,
        @Query("code") code: String,
        @Query("locale") locale: String
    ): List<MapDetailEntity>
}
