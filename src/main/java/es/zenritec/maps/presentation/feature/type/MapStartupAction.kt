/*
 * Runs parameterless actions picked by integer type. Type 0 checks the location status and turns a
 * location error into a screen flow value. Type 1 installs the fragment's web view client, type 2
 * marks the map as loaded, and type 3 applies the slider label behaviour. Any other type starts a
 * POI map: it shows progress, requests the last location and asks for the map URL to be loaded.
 * Targets are cast unchecked: MapFragment for types 0 to 3 and PoiMapViewModel for any other type.
 */
package es.zenritec.maps.presentation.feature.type

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.helpers.LocationError
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.ModelSwitchFunction
import es.zenritec.coretemp.presentation.view.feature.maps.MeteoMap
import es.zenritec.maps.databinding.MapFragmentBinding
import kotlinx.coroutines.flow.update

/**
 * Parameterless actions of the map screens; [type] selects which one runs.
 */
class MapStartupAction(@JvmField val target: Any?, @JvmField val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = target as MapFragment
                val model = fragment.viewModel as MapViewModel
                // Only the second element of the status pair is used. A null error leads to a
                // request for the last location instead.
                val error = model.locationStatusProvider.getStatus().second as LocationError?
                if (error != null) {
                    val screenFlow = model.screenFlow
                    // Each handled error publishes one screen flow value carrying two
                    // MapViewModelAction callbacks with their own type codes; any other error
                    // publishes nothing.
                    when (error) {
                        LocationError.PERMISSION_DENIED -> {
                            val incentive = ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowWidgetIncentive(
                                MapViewModelAction(model, 4),
                                MapViewModelAction(model, 5)
                            )
                            screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(incentive)
                        }
                        LocationError.GPS_DISABLED -> {
                            val gpsError = ActionInfoType.GpsError(
                                "maps_map",
                                MapViewModelAction(model, 6),
                                MapViewModelAction(model, 7)
                            )
                            screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(gpsError)
                        }
                        LocationError.WEAK_SIGNAL -> {
                            val gpsWeakError = ActionInfoType.GpsWeakError(
                                "maps_map",
                                MapViewModelAction(model, 8),
                                MapViewModelAction(model, 0)
                            )
                            screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(gpsWeakError)
                        }
                        else -> Unit
                    }
                } else {
                    model.getLastLocation()
                }
                // The map is refreshed on every path, whether or not an error was shown.
                fragment.refreshMap()
                return Unit
            }
            1 -> {
                val fragment = target as MapFragment
                MeteoMap.mapComponentView.getWebView(fragment.mapType)
                    ?.setWebViewClient(fragment.ElTiempoWebViewClient())
                return Unit
            }
            2 -> {
                (target as MapFragment).mapLoaded = true
                return Unit
            }
            3 -> {
                val fragment = target as MapFragment
                val onError = ModelSwitchFunction(23)
                // binding!! throws when there is no binding. The exception is recorded and passed
                // to the ModelSwitchFunction created above, and the action does not crash.
                try {
                    (fragment.binding!! as MapFragmentBinding).seekbar.labelBehavior = fragment.sliderLabelBehavior
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    onError.invoke(e)
                }
                return Unit
            }
            else -> {
                val model = target as PoiMapViewModel
                model.showProgress()
                model.getLastLocation()
                // loadUrl is set to (true, mapUrl) only after progress is shown and the location
                // is requested, so observers of poiUiStateFlow see a pending load request.
                model.poiUiStateFlow.update { it.copy(loadUrl = Pair(true, model.mapUrl)) }
                return Unit
            }
        }
    }
}
