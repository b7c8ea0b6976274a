/*
 * Pairs a Poi with a star-projected list of unspecified element type.
 */
package es.zenritec.weather.domain.model

import es.zenritec.core.domain.model.Poi

import java.util.ArrayList

data class WeatherStructure(
    val poi: Poi,
    val structure: ArrayList<*>
)
