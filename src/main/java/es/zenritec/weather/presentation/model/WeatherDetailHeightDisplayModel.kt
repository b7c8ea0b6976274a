/*
 * Groups detail cards with a height model that may be null.
 */
package es.zenritec.weather.presentation.model

data class WeatherDetailHeightDisplayModel(
    val weatherDetailDisplayModel: List<WeatherDetailDisplayModel>,
    val weatherHeightDisplayModel: WeatherHeightDisplayModel?
)
