/*
 * Header row of the details list, holding only the city name.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityCityDisplayModel(
    val name: String
) : AirQualityDetailsItem {
    override val itemType = AirQualityItemType.HEADER
}
