/*
 * An integer index value paired with its status label.
 */
package es.zenritec.airquality.domain.model

data class AirQualitySummary(
    val value: Int,
    val status: String
)
