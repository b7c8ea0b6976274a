/*
 * Station row of the details list, holding its formatted values and its own pollutant rows.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityStationsDisplayModel(
    val name: String,
    val airQuality: String,
    val level: AirQualityHealthType,
    val dateInfo: String,
    val isMainStation: Boolean,
    val pollutantsDisplayModel: List<AirQualityPollutantsDisplayModel>,
    val isExpanded: Boolean
) : AirQualityDetailsItem {
    /**
     * The type is fixed from isMainStation when the object is built: a main station is EXPANDED,
     * any other is DATA, and isExpanded has no effect on it.
     */
    override val itemType: AirQualityItemType = if (isMainStation) AirQualityItemType.EXPANDED else AirQualityItemType.DATA
}
