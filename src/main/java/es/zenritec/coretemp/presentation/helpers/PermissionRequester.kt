package es.zenritec.coretemp.presentation.helpers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.weatherapp.presentation.view.MainActivity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * Helper class to abstract permission requests using [ActivityResultLauncher].
 *
 * @param activity The [MainActivity] where the request is launched from.
 * @param permissions The list of permissions to request.
 */
class PermissionRequester(
    activity: MainActivity,
    private val permissions: Array<String>
) {

    // Callback to handle the result of permission requests
    private var resultCallback: (Map<String, Boolean>) -> Unit = {}

    // ActivityResultLauncher to request multiple permissions
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> resultCallback(result) }

    /**
     * Requests the defined permissions and suspends until the result is received.
     *
     * @return A map with the result of each requested permission.
     */
    suspend fun request(): Map<String, Boolean> =
        suspendCancellableCoroutine { cont ->
            resultCallback = { result ->
                try {
                    // Only the first result resumes the caller; a result after cancellation is
                    // dropped.
                    if (cont.isActive) {
                        cont.resume(result)
                    }
                } catch (ex: Exception) {
                    // Failures while resuming are recorded and logged, not thrown back into the
                    // launcher callback.
                    Firebase.crashlytics.recordException(ex)
                    Timber.tag("permission").e(ex)
                }
            }
            // The callback is set before launching so the result always finds it. Each call
            // replaces it, so only the latest request receives results.
            launcher.launch(permissions)
        }
}
