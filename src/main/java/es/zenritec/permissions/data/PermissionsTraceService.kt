package es.zenritec.permissions.data

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sends a trace of the permissions the user granted. A null value leaves its query parameter out;
 * the server answers 204 with no body.
 */
interface PermissionsTraceService {

    @POST("/api/v2/permissions/trace")
    suspend fun sendPermissionsTrace(
        @Query("upload_id") uploadId: String?,
        @Query("pel_energy") pel_energy: String?,
        @Query("pel_upt") pel_upt: String?,
        @Query("consumer_user_id") consumer_user_id: String?,
        @Query("type") type: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?
    ): Response<Unit>
}
