/*
 * Placement block returned by the nested layout's measure. It has the measurer place the
 * measurables, using the placeables map filled by performMeasure, so it depends on that measure
 * pass having run with the same map.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class MapDetailMeasureLambda(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>,
    ) : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(placementScope: Placeable.PlacementScope) {
            with(measurer) {
                placementScope.performLayout(
                    measurables,
                    placeables,
                )
            }
        }
    }
