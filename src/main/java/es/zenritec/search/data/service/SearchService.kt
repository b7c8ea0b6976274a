/*
 * Retrofit endpoint for name search: name, offset and limit go in the path, and the ordering
 * country is a query parameter.
 */
package es.zenritec.search.data.service

import es.zenritec.search.data.model.SearchEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchService {

    @GET("/api/v2/pois/name/{name}/offset/{offset}/limit/{limit}")
    suspend fun searchByName(
        @Path("name") name: String,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("country_order") countryOrder: String
    ): SearchEntity
}
