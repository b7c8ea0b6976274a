/*
 * Pairs a point of interest with its marine data, held as an untyped list.
 */
package es.zenritec.seasports.domain.model

import es.zenritec.core.domain.model.Poi

data class SeaSpotLocation(
    val poi: Poi,
    val marine: ArrayList<*>
)
