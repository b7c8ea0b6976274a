/*
 * Routes observed values to a MapFragment by integer type. The cases cover loading a map URL,
 * forced reloads, player and slider updates, layer changes and legends, the layers panel, layer
 * selection with tracking, refresh requests and hiding the web view. Every branch casts its
 * argument unchecked. Branches 3 and 4 depend on the fragment's mapLoaded flag, so values that
 * arrive before the map has loaded are dropped or only show a legend. Branch 1 clears that flag
 * and consumes the view model's reloadUrl request.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.filter.LayerInfoDisplayModel
import es.zenritec.coretemp.presentation.view.feature.maps.MeteoMap
import es.zenritec.maps.presentation.feature.type.model.PlayerDisplayModel
import kotlinx.coroutines.flow.update

/**
 * Observer callbacks of [MapFragment]; [type] selects which one runs.
 */
class MapFragmentCallback(@JvmField val fragment: MapFragment, @JvmField val type: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val url = p1 as String?
                if (url != null) {
                    val mapComponentView = MeteoMap.mapComponentView
                    val webView = mapComponentView.getWebView(fragment.mapType)
                    // The URL is loaded only when the web view shows a different one, so
                    // re-emitting the current URL does not reload the page; a null web view skips
                    // loading.
                    if (webView?.url != url) {
                        mapComponentView.getWebView(fragment.mapType)?.loadUrl(url)
                    }
                }
                return Unit
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                // The pair is (reload requested, URL), and nothing happens unless the first
                // element is true and a URL is present.
                if (pair.first as Boolean) {
                    val url = pair.second
                    if (url.isNotNull()) {
                        // Clearing mapLoaded makes branches 3 and 4 treat the map as not ready
                        // until the flag is set again.
                        fragment.mapLoaded = false
                        val mapComponentView = MeteoMap.mapComponentView
                        mapComponentView.getWebView(fragment.mapType)?.makeVisible()
                        mapComponentView.getWebView(fragment.mapType)?.loadUrl(url as String)
                        (fragment.viewModel as MapViewModel).uiStateFlow.update {
                            it.copy(reloadUrl = Pair(false, null))
                        }
                    }
                }
                return Unit
            }
            2 -> {
                fragment.updatePlayer(p1 as PlayerDisplayModel)
                return Unit
            }
            3 -> {
                val pair = p1 as Pair<*, *>
                // Slider updates are dropped until the map has loaded.
                if (fragment.mapLoaded) {
                    fragment.updateSlider(pair)
                }
                return Unit
            }
            4 -> {
                val model = p1 as LayerInfoDisplayModel?
                if (fragment.mapLoaded && model?.id != (fragment.viewModel as MapViewModel).currentLayerId) {
                    fragment.changeLayer(model)
                } else if (model != null) {
                    fragment.showLayerLegend(model.legend)
                }
                return Unit
            }
            5 -> {
                fragment.setLayersVisibility(p1 as Boolean)
                return Unit
            }
            6 -> {
                val model = p1 as LayerInfoDisplayModel
                val id = model.id
                // The layer id goes into both the label and the screen path, e.g. id "rain" gives
                // "layers_rain" and "maps_map/rain".
                val event = EventTrackDisplayModel(
                    "click", "view", "layers_$id", "maps_layers",
                    screenPath = "maps_map/$id"
                )
                fragment.trackEvent(event)
                val viewModel = fragment.viewModel as MapViewModel
                // Selecting a layer restarts the player from the first frame
                viewModel.frameIndex = 0
                viewModel.uiStateFlow.update {
                    it.copy(selectedLayer = model, isPlaying = false, frameInfo = null)
                }
                // Only the layer with a matching id stays selected; entries are changed in place
                // and layersFlow is not given a new list.
                for (layer in viewModel.layersFlow.value) {
                    layer.isSelected = layer.id == id
                }
                // The layers panel is closed once the choice is recorded.
                fragment.setLayersVisibility(false)
                return Unit
            }
            7 -> {
                fragment.updatePlayerEnabled(p1 as Boolean)
                return Unit
            }
            8 -> {
                fragment.handleFrameInfo(p1 as Pair<*, *>)
                return Unit
            }
            9 -> {
                if (p1 as Boolean) {
                    fragment.handleRefreshRequest()
                }
                return Unit
            }
            else -> {
                // True hides the web view for this map type; false leaves it as it is.
                if (p1 as Boolean) {
                    MeteoMap.mapComponentView.getWebView(fragment.mapType)?.setGone()
                }
                return Unit
            }
        }
    }
}
