/*
 * Immutable bundle of the version, endpoint, year and app name strings for branding display.
 */
package es.zenritec.core.presentation.model

data class BrandDisplayModel(
    val appVersion: String,
    val appEndpoint: String,
    val year: String,
    val appName: String = "Forecast.example"
)
