package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * Converts a dp offset held in state into a horizontal pixel offset, rounded to whole pixels, with
 * y fixed at 0.
 */
internal class TabOffsetLambda(private val mode: Int, private val offsetState: State<Dp>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val offsetValue = with(density) { offsetState.value.roundToPx() }
        // Both branches return the same offset, so mode does not change the result.
        return if (mode == 0) IntOffset(offsetValue, 0) else IntOffset(offsetValue, 0)
    }
}
