/*
 * Process-wide singleton holding a point of interest and a cached query. resetHome always logs to
 * Crashlytics but clears both values only for a manual reset; otherwise they stay.
 */
package es.zenritec.weatherapp.presentation.view.pager

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@StabilityInferred(parameters = 0)
object HomePagerFragments {
    var poi: PoiDisplayModel? = null
    var cachedQuery: String? = null
    fun resetHome(isManual: Boolean) {
        try {
            Firebase.crashlytics.log("reset home")
            if (isManual) {
                poi = null
                cachedQuery = null
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
