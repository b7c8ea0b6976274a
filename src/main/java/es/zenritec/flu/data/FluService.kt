package es.zenritec.flu.data

import es.zenritec.flu.data.repository.model.FluEntity
import retrofit2.http.GET

/**
 * Flu incidence by region for the last complete week.
 */
interface FluService {

    @GET("/api/v2/flu")
    suspend fun getFlu(): FluEntity
}
