package es.zenritec.coretemp.presentation.helpers

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AppsFlyerHelper(
    private val context: Context
) : AppsFlyerProvider {

    /**
     * Actualiza el token de desinstalación en AppsFlyer Server.
     * Captura excepciones y las envía a Crashlytics sin fallar.
     */
    override fun updateUninstallToken(token: String) {
        // Any failure is recorded to Crashlytics and swallowed, so callers never learn that the
        // token update failed.
        try {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
        }
    }
}
