/*
 * Placement block that InlineMeasurePolicy returns. The measurer places the children using the
 * Placeables it stored in placements while measuring, so both the list and the map must come from
 * the same pass.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class InlineLayoutPerformer(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val placements: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(list, placements) }
    }
}
