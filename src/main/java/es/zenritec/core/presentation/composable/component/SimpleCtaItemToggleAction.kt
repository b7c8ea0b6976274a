/*
 * Forces the constrained layout to remeasure by flipping a shared Boolean state and flagging the
 * constraint set that the measure policy uses.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

/**
 * A block class for [MultiMeasureLayout].
 */
internal class SimpleCtaItemToggleAction(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The block for [MultiMeasureLayout].
     */
    override fun invoke() {
        // The value changes on every call, from false to true and back. That change is what
        // notifies the measure pass that reads it.
        this.toggleState.value = !this.toggleState.value
        // This flags the same constraint-set instance that SimpleCtaItemMeasurePolicy passes to
        // performMeasure.
        this.constraintSet.knownDirty = true
    }
}
