/*
 * Stores a callback's value into a Compose state, with type choosing the cast: 0 for IntSize, 1
 * for Boolean, 2 and 3 for TextLayoutResult, and any other value for a LatLng.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import com.google.android.gms.maps.model.LatLng

/** Writes the received value into [state]; [type] selects the expected value kind. */
internal class StateUpdateLambda(val type: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    public override fun invoke(value: Any?) {
        when (this.type) {
            // A null value or one of the wrong kind makes the cast throw.
            0 -> { this.state.value = value as IntSize }
            1 -> { this.state.value = value as Boolean }
            2 -> { this.state.value = value as TextLayoutResult }
            3 -> { this.state.value = value as TextLayoutResult }
            else -> {
                val latLng: LatLng = value as LatLng
                // Each coordinate becomes its Double string form, so 40.4 gives "40.4".
                this.state.value = LocationDisplayModel(
                    latLng.latitude.toString(),
                    latLng.longitude.toString(),
                    ""
                )
            }
        }
    }
}
