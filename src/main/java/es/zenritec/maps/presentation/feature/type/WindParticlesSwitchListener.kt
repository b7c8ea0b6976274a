/*
 * Handles clicks on the wind particles switch. It flips the switch, tells the map script which
 * WebGL layers to draw, saves the choice in the view model and logs it to analytics. When the
 * switch is turned on, the selected layer's layers are serialized to JSON with the fragment's Gson
 * and sent. When it is turned off, an empty JSON array is sent. The resulting on or off value also
 * names the analytics action.
 */
package es.zenritec.maps.presentation.feature.type

import android.view.View
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.maps.databinding.MapFragmentBinding

class WindParticlesSwitchListener(
    private val binding: MapFragmentBinding,
    private val fragment: MapFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.windParticlesSwitch.apply {
            // The state is flipped first, and every later step reads the new switchEnabled.
            updateSwitchState(!switchEnabled)
            val action =
                if (switchEnabled) {
                    // With no selected layer the value is null, which Gson serializes as the text
                    // null.
                    val json = fragment.gson.toJson(
                        (fragment.viewModel as MapViewModel).uiState.value.selectedLayer?.layers,
                    )
                    fragment.runMapScript("urlWebGLLayers", json)
                    "on"
                } else {
                    fragment.runMapScript("urlWebGLLayers", "[]")
                    "off"
                }
            // The cast requires the fragment's view model to be a MapViewModel, or it throws
            // ClassCastException. The enabled flag is read from fragment.binding.
            fragment.viewModel.apply {
                this as MapViewModel
                val enabled = fragment.binding.windParticlesSwitch.switchEnabled
                onChangeParticleConfiguration(enabled)
            }
            // Turning the switch on, for example, gives pageSubModuleAction
            // "select_settings_switch_on".
            fragment.trackEvent(
                EventTrackDisplayModel(
                    "click",
                    "select",
                    "select_settings",
                    fragment.analyticsMaps?.displayModel?.event,
                    pageSubModuleAction = "select_settings_switch_$action",
                    actionLocation = "wind_particles",
                ),
            )
        }
    }
}
