/*
 * Rewrites analytics events from this screen and passes them to the fragment's trackEvent. Every
 * branch sets interactionLocation to "city".
 */
package es.zenritec.weatherapp.presentation.view

import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment

class TrackEventHandler(private val receiver: BaseFragment<*, *>) : (EventTrackDisplayModel) -> Unit {
    override fun invoke(event: EventTrackDisplayModel) {
        val eventTrackDisplayModel =
            event.copy(interactionLocation = "city").let {
                when {
                    // A ski map detail replaces the event with a fixed ski station map access
                    // event. Only interactionDestination is kept from the input.
                    it.interactionActionDetail?.contains("ski_map") == true -> {
                        EventTrackDisplayModel(
                            event = "click",
                            name = "access",
                            interactionAction = "access_detail_info",
                            interactionLocation = "city",
                            productView = "forecast",
                            interactionProductView = "forecast",
                            profileType = "home",
                            interactionProfileType = "home",
                            interactionActionDetail = "access_detail_info_home",
                            interactionElement = "ski_stationMap",
                            interactionDestination = it.interactionDestination,
                        )
                    }

                    // Any profile type other than "ski", null included, is relabelled as a home
                    // forecast event. For example, the action "share" becomes
                    // "access_detail_info_share", and a null or empty action gives
                    // "access_detail_info". Ski events without a map detail pass on unchanged
                    // apart from the location.
                    it.profileType != "ski" -> {
                        val action = it.interactionAction
                        it.copy(
                            interactionAction = if (action.isNotNullOrEmpty()) "access_detail_info_$action" else "access_detail_info",
                            interactionLocation = "city",
                            productView = "forecast",
                            profileType = "home"
                        )
                    }

                    else -> it
                }
            }
        receiver.trackEvent(eventTrackDisplayModel)
    }
}
