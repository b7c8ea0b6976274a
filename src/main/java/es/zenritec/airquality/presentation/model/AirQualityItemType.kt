package es.zenritec.airquality.presentation.model

/**
 * Row kinds of the stations list: the city header, the main station (shown open) and the other
 * stations and pollutants.
 */
enum class AirQualityItemType {
    HEADER,
    DATA,
    EXPANDED
}
