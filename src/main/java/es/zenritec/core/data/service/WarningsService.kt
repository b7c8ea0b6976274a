/*
 * Retrofit call for all warnings, returning the full Response wrapping a list.
 */
package es.zenritec.core.data.service

import es.zenritec.core.data.model.WarningInfoEntity
import retrofit2.Response
import retrofit2.http.GET

interface WarningsService {

    @GET("/api/v2/warnings")
    suspend fun getWarnings(): Response<List<WarningInfoEntity>>

}
