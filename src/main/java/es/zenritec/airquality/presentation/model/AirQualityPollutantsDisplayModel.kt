/*
 * Pollutant row nested inside a station row. Its values arrive already formatted as text, and its
 * item type is always DATA.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityPollutantsDisplayModel(
    val name: String,
    val level: AirQualityHealthType,
    val dateInfo: String,
    val airQuality: String,
    val concentration: String,
    val units: String
) : AirQualityDetailsItem {
    override val itemType: AirQualityItemType = AirQualityItemType.DATA
}
