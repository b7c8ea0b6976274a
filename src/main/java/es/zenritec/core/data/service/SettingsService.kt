/*
 * Fetches app settings and returns the body directly; a null country is left out of the query.
 */
package es.zenritec.core.data.service

import es.zenritec.core.data.model.SettingsEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsService {

    @GET("/api/v2/app/settings")
    suspend fun getSettings(
        @Query("version") version: Int,
        @Query("country") country: String?
    ): SettingsEntity

}
