/*
 * Roots the pollutant legend types, each exposing its list of AirQualityLevel values.
 */
package es.zenritec.airquality.presentation.model

import es.zenritec.coretemp.presentation.model.AirQualityLevel

sealed class BaseAirQualityPollutantType(val levels: List<AirQualityLevel>)
