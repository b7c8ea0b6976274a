/*
 * Carries an air quality index as text alongside a Boolean marking it as European.
 */
package es.zenritec.core.domain.model

data class AirQualityMinimalInfoData(
    val aqi: String,
    val isEuropean: Boolean
)
