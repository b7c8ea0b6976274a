/*
 * Builds debug dependencies on demand as a function object, choosing by the type passed in. Type 0
 * yields an EnvironmentImpl built from the endpoint stored in the app's private preferences,
 * falling back to a fixed endpoint when the key is missing. Any other type yields a
 * ConfigurationApi backed by a SharedPreferencesHelper over the same preferences file, and each
 * invoke builds a new object.
 */
package es.zenritec.weatherapp.presentation.debug

import android.content.Context

import com.google.gson.Gson

import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.local.SharedPreferencesHelper
import es.zenritec.weatherapp.data.helper.EnvironmentImpl

class DebugProvider(
    private val activity: DebugActivity,
    private val type: Int
): () -> Any {
    override fun invoke(): Any {
        return when(type) {
            0 -> {
                // getString is typed as nullable, so the elvis repeats the default to hand
                // EnvironmentImpl a non-null string.
                EnvironmentImpl(
                    activity.getSharedPreferences(
                        "ElTiempoPreferencesHelper",
                        Context.MODE_PRIVATE
                    ).getString(
                        "NEW_APP_ENDPOINT",
                        "https://api.forecast.example"
                    ) ?: "https://api.forecast.example"
                )
            }

            else -> {
                val sharedPreferences = activity.getSharedPreferences(
                    "ElTiempoPreferencesHelper",
                    Context.MODE_PRIVATE
                )
                val gson = Gson()
                // Initialises the environment before the helper is built
                activity.environmentLazy.value
                activity.environmentLazy.value
                ConfigurationApi(
                    SharedPreferencesHelper(
                        sharedPreferences,
                        gson,
                        "https://apps.forecast.example/",
                        "https://api.forecast.example",
                        activity
                    )
                )
            }
        }
    }
}
