/*
 * Describes one ad slot: its sizes, ad unit, list position and content URL.
 */
package es.zenritec.weather.presentation.model

data class DaysHourAdsDisplayModel(
    val size: List<*>,
    val adUnit: String,
    val adPosition: Int,
    val contentUrl: String
)
