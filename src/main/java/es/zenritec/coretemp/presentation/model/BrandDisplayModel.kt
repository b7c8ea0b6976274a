/*
 * Carries the app name, version, endpoint and year strings as one value.
 */
package es.zenritec.coretemp.presentation.model

data class BrandDisplayModel(
    val appVersion: String,
    val appEndpoint: String,
    val year: String,
    val appName: String
)
