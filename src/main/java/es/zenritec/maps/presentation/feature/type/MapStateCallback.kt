/*
 * Holds callbacks that need a second captured value besides the invocation argument, picked by
 * integer type. They refresh the slider from the current UI state, read a search result bundle,
 * select a POI placed at an entry's coordinates, and map and publish layer lists with a
 * preselected layer. The secondary constructor builds the search-result case, type 1, with the
 * fragment as target and the LiveData as argument.
 */
package es.zenritec.maps.presentation.feature.type

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.presentation.extensions.clearValue
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.maps.domain.model.MapEntryBundleModel
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Callbacks that need a second captured value ([argument]); [type] selects which one runs.
 */
class MapStateCallback(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any {

    constructor(liveData: MutableLiveData<*>, fragment: MapFragment) : this(1, fragment, liveData)

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // False does nothing. True reads onSliderMoved from the state flow at call time,
                // not from the emitted value.
                if (p1 as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val sliderMoved = (argument as StateFlow<MapViewModel.UiState>).value.onSliderMoved
                    (target as MapFragment).updateSlider(sliderMoved)
                }
                return Unit
            }
            1 -> {
                val bundle = p1 as Bundle?
                val fragment = target as MapFragment
                if (bundle != null) {
                    try {
                        val gson = fragment.gson
                        // API 33 and above take a separate path. Older releases read the
                        // "searchResultBundle" key with the deprecated getSerializable and expect
                        // a JSON string.
                        val serializable: Serializable = if (Build.VERSION.SDK_INT >= 33) {
                            androidx.core.text.util.b.o(bundle)!!
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getSerializable("searchResultBundle") as String
                        }
                        // Any failure to read or parse the JSON is recorded and the search result
                        // is skipped; the LiveData is still cleared below.
                        val model = gson.fromJson(serializable as String, SelectedPoiDisplayModel::class.java)
                        (fragment.viewModel as MapViewModel).onSearchResult(model)
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
                // The value is cleared and the LiveData is passed to removeObserversFromList
                // whether the bundle was null, parsed or failed.
                val liveData = argument as MutableLiveData<*>
                liveData.clearValue()
                fragment.removeObserversFromList(listOf(liveData))
                return Unit
            }
            2 -> {
                val poi = p1 as WeatherPoi
                val bundleModel = argument as MapEntryBundleModel
                // The POI keeps its other fields, but its position is replaced by the entry
                // bundle's latitude and longitude as strings, with an empty third component.
                val positionedPoi = poi.copy(
                    geoPosition = GeoPosition(
                        bundleModel.latitude.toString(),
                        bundleModel.longitude.toString(),
                        ""
                    )
                )
                (target as MapViewModel).selectPoi(positionedPoi)
                return Unit
            }
            else -> {
                val viewModel = target as MapViewModel
                val layers = viewModel.layerInfoDisplayMapper.map(p1 as List<*>)
                val selectedLayerId = argument as String?
                if (selectedLayerId != null) {
                    for (layer in layers) {
                        layer.isSelected = layer.id == selectedLayerId
                    }
                }
                val selected = layers.firstOrNull { it.isSelected }
                // selectedLayer is updated only when some layer is selected. An id that matches
                // nothing leaves the previous selection in the UI state, while layersFlow gets a
                // list with no layer selected.
                if (selected != null) {
                    viewModel.uiStateFlow.update { it.copy(selectedLayer = selected) }
                }
                viewModel.layersFlow.value = layers
                return Unit
            }
        }
    }
}
