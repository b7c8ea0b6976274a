package es.zenritec.pss.data

import es.zenritec.pss.data.model.PssResponseEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoint for the short-term precipitation of a place.
 */
interface PssService {

    @GET("/api/v2/weather/pss/location/{poiId}")
    suspend fun getPss(
        @Path("poiId") poiId: String,
    ): PssResponseEntity
}
