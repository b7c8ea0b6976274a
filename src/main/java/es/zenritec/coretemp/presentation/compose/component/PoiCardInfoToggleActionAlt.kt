/*
 * No-argument callback that changes a shared Boolean state and sets knownDirty on a constraint
 * set. In PoiCardInfoLayoutContent, PoiCardInfoMeasurePolicyAlt reads that same state.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Toggles the state and marks constraints as dirty. */
internal class PoiCardInfoToggleActionAlt(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : Function0<Unit> {

    override fun invoke() {
        // The value is inverted rather than set to a fixed value, so every call produces a real
        // change and the measurement that reads the flag is invalidated.
        state.value = !state.value
        dsl.knownDirty = true
    }
}
