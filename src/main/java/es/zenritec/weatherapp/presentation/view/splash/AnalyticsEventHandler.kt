/*
 * Routes one untyped analytics object to the activity's analytics helper, choosing the send call
 * by the kind fixed at construction. Kind 0 sends an in-app event and kind 1 a screen view. Every
 * other kind value sends a tracked event. For screen and tracked sends, any non-null result is
 * passed on to the activity's sendScreenViewEvent.
 */
package es.zenritec.weatherapp.presentation.view.splash

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

/**
 * Forwards analytics events from the splash screen to the activity's analytics helper.
 * [kind] selects the kind of event the handler receives.
 */
class AnalyticsEventHandler(
    private val activity: SplashActivity,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(eventObj: Any) {
        // Each branch casts with as, so an object whose type does not match the kind throws
        // ClassCastException instead of being skipped.
        when (kind) {
            ANALYTICS_APPSFLYER -> {
                val event = eventObj as EventInAppDisplayModel
                activity.analyticsHelper.sendAppsFlyerEvent(event)
            }
            ANALYTICS_SCREEN -> {
                val event = eventObj as AnalyticsAppStructure
                activity.analyticsHelper
                    .sendScreenView(event, { it?.let(activity::sendScreenViewEvent) }, null)
                    ?.let { activity.sendScreenViewEvent(it) }
            }
            else -> {
                val event = eventObj as EventTrackDisplayModel
                activity.analyticsHelper
                    .sendEvent(event, {})
                    ?.let { activity.sendScreenViewEvent(it) }
            }
        }
    }

    private companion object {
        const val ANALYTICS_APPSFLYER = 0
        const val ANALYTICS_SCREEN = 1
    }
}
