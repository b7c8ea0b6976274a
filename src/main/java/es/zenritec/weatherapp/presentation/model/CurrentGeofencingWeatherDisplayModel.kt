/*
 * Holds one point of interest's current weather as ready-to-show strings.
 */
package es.zenritec.weatherapp.presentation.model

data class CurrentGeofencingWeatherDisplayModel(
    val poiName: String,
    val temperature: String,
    val description: String,
    val icon: String
)
