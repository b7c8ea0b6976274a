/*
 * Sends a permissions trace through the injected API's service, and reports any failure to
 * Crashlytics instead of throwing it to the caller.
 */
package es.zenritec.permissions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.permissions.domain.PermissionsTraceRepositoryContract
import javax.inject.Inject

class PermissionsTraceRepository @Inject constructor(val permissionsTraceApi: PermissionsTraceApi) : PermissionsTraceRepositoryContract {

    suspend fun sendPermissionsTrace()  {
        try {
            // Every argument is passed as null, so no caller data reaches the service from here.
            permissionsTraceApi.permissionsTraceService.sendPermissionsTrace(
                uploadId = null,
                pel_energy = null,
                pel_upt = null,
                consumer_user_id = null,
                type = null,
                lon = null,
                lat = null)
        } catch (exception: Exception) {
            Firebase.crashlytics.log("error send permission trace")
            Firebase.crashlytics.recordException(exception)
        }
    }
}
