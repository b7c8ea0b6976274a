/*
 * Serves as a map effect's disposal: when it runs, it removes the tagged map from CustomPoiMap,
 * but only while the view model reports the map attached.
 */
package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

class MapDisposeResult(
    private val viewModel: PoiMapViewModel,
    private val tagState: MutableState<String>
) : DisposableEffectResult {
    override fun dispose() {
        if (viewModel.mapAttached) {
            // The tag is read at dispose time, so the tag's current value is the one removed.
            CustomPoiMap.instance.removeMap(tagState.value)
        }
    }
}
