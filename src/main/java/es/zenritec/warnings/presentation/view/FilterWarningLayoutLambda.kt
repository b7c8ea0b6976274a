/*
 * Placement callback for a constraint layout: when invoked in a placement scope, it has the
 * measurer place the given measurables using the placeables already measured for them.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

internal class FilterWarningLayoutLambda(
	private val measurer: Measurer2,
	private val measurables: List<Measurable>,
	private val placeableMap: LinkedHashMap<Measurable, Placeable>
) :
	Function1<Placeable.PlacementScope, Unit> {
	override fun invoke(scope: Placeable.PlacementScope) {
		with(measurer) {
			scope.performLayout(
				measurables,
				placeableMap
			)
		}
	}
}
