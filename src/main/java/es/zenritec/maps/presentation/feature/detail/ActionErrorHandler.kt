/*
 * Reports a connection-error screen view to analytics through the detail fragment whenever a
 * page's error callback fires with action info.
 */
package es.zenritec.maps.presentation.feature.detail

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel

class ActionErrorHandler(private val fragment: MapDetailFragment) : Function1<ActionImageInfoDisplayModel?, Unit> {
        override fun invoke(info: ActionImageInfoDisplayModel?) {
            // A null info tracks nothing, and a null screen name is passed on as an empty string.
            info?.let { actionInfo ->
                val screenView = AnalyticsAppStructure.Error(actionInfo.screenName.orEmpty(), AnalyticsAppStructure.ErrorType.Connection)
                fragment.trackScreenView(screenView)
            }
        }
    }
