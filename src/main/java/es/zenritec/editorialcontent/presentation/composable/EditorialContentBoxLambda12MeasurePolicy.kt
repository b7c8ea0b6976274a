/*
 * Private measure policy for the editorial content box that receives the child measurables and the
 * incoming constraints.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

private class EditorialContentBoxLambda12MeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new, empty map keyed by Any is created on every measure pass.
        val placementsOrder: MutableMap<Any, Any> = mutableMapOf()
        throw NullPointerException()
    }
}
