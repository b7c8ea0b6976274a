/*
 * Models the weather display variants of a point of interest as a sealed hierarchy, so a `when`
 * over it can cover every case without an else branch. Beach, Ski and Spot carry preformatted
 * values, while the other six types are data objects with no fields.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel

sealed class WeatherPoiTypeDisplayModel {

    data class Beach(
        val length: String?,
        val composition: String?
    ) : WeatherPoiTypeDisplayModel()

    /**
     * Only snow is required here; the other Ski fields may be null.
     */
    data class Ski(
        val lifts: Pair<String, String>?,
        val pistes: Pair<String, String>?,
        val snow: String,
        val poiStatus: PoiWeatherStatusDisplayModel?
    ) : WeatherPoiTypeDisplayModel()

    data class Spot(
        val wavesHeight: String?,
        val wavesDirection: String?,
        val swell: String?,
        val wavesPeriod: String?,
        val waterTemperature: Int?,
        val gust: String?
    ) : WeatherPoiTypeDisplayModel()

    data object Airport: WeatherPoiTypeDisplayModel()

    data object Bulls: WeatherPoiTypeDisplayModel()

    data object City: WeatherPoiTypeDisplayModel()

    data object Football: WeatherPoiTypeDisplayModel()

    data object Golf: WeatherPoiTypeDisplayModel()

    data object School: WeatherPoiTypeDisplayModel()

}
