/*
 * Receives the outcome of a remote fetch. On success it copies each key and value into the
 * preferences helper of the given RemoteConfig, while a failed fetch only prints its stack trace.
 */
package es.zenritec.remoteconfig

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import timber.log.Timber

class RemoteConfigCallback(val remoteConfig: RemoteConfig) : RemoteConfigInterface.Callback {
    override fun onFailure(e: Exception?) {
        e?.printStackTrace()
    }

    override fun onSuccess(configurationMap: Map<String, String>) {
        val preferencesHelper = remoteConfig.sharedPreferencesHelper
        configurationMap.keys.forEach {
            // A failing write is logged and reported, and the loop continues, so the remaining
            // keys are still stored.
            try {
                preferencesHelper.putValue(it, configurationMap[it])
            } catch (e: Exception) {
                Timber.tag("remote").e(e)
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
