package es.zenritec.flu.data

import es.zenritec.flu.data.repository.model.FluEntity
import retrofit2.http.GET

/**
 * Retrofit endpoint for the weekly flu incidence; FluRepository calls it through FluApi.
 */
interface FluService {

    @GET("/api/v2/flu")
    suspend fun getFlu(): FluEntity
}
