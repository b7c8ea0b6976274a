/*
 * Carries a total step count, start and end pairs and a step list, all with star-projected,
 * untyped contents.
 */
package es.zenritec.maps.presentation.feature.type.model

data class PlayerDisplayModel(
    val totalSteps: Int,
    val startString : Pair<*, *>,
    val endString : Pair<*, *>,
    val steps: ArrayList<*>
)
