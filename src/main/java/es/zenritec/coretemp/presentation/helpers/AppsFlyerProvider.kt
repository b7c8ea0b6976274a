package es.zenritec.coretemp.presentation.helpers

/**
 * Sends the push token to AppsFlyer, which uses it to measure uninstalls.
 */
interface AppsFlyerProvider {
    fun updateUninstallToken(token: String)
}
