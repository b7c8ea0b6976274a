/*
 * Handles slider moves on the map screen. It stores the chosen frame index in the MapViewModel and
 * publishes it as onSliderMoved. Moves made while the player itself is driving the slider are
 * ignored.
 */
package es.zenritec.maps.presentation.feature.type

import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.update

class MapSliderListener(@JvmField val fragment: MapFragment) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Slider moves caused by the player itself are ignored
        if (!(fragment.viewModel as MapViewModel).uiState.value.onPlayerChanged) {
            val viewModel = fragment.viewModel as MapViewModel
            val frameIndex = viewModel.frameIndex
            val uiStateFlow = viewModel.uiStateFlow
            // While frameIndex is still 0, the value is published before frameIndex changes, so
            // the duplicate check below returns early for that move.
            if (frameIndex == 0) {
                uiStateFlow.update { it.copy(onSliderMoved = Pair(value.toInt(), true)) }
            }
            viewModel.frameIndex = value.toInt()
            val sliderMoved = viewModel.uiState.value.onSliderMoved
            if (sliderMoved != null) {
                val movedIndex = sliderMoved.first
                // An unchanged index stops here, e.g. values 3.2 and then 3.7 both truncate to 3,
                // so the second one publishes nothing and skips the loading calls.
                if (movedIndex != null && movedIndex == viewModel.frameIndex) {
                    return
                }
            }
            uiStateFlow.update { it.copy(onSliderMoved = Pair(viewModel.frameIndex, true)) }
            if (viewModel.sliderEnabled && !viewModel.loadingPoi) {
                viewModel.showLoading()
                viewModel.hideLoading()
            }
        }
    }
}
