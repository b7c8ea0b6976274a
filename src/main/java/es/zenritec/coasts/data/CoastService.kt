/*
 * Declares the Retrofit GET call that returns the raw coast entities.
 */
package es.zenritec.coasts.data

import es.zenritec.coasts.data.model.CoastEntity
import retrofit2.http.GET

interface CoastService {

    @GET("/api/weatherapi/get_coasts")
    suspend fun getCoasts(): List<CoastEntity>
}
