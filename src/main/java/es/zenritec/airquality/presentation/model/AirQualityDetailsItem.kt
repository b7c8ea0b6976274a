package es.zenritec.airquality.presentation.model

/**
 * One row of the stations list; [itemType] picks the composable that draws it.
 */
interface AirQualityDetailsItem {
    val itemType: AirQualityItemType
}
