/*
 * Groups the place, warning region and forecast slices a widget shows; every field defaults to
 * null, so any of them may be absent.
 */
package es.zenritec.weatherapp.domain.model

data class WidgetWeather(
    val poiName: String? = null,
    val poiId: String? = null,
    val warningRegionId: String? = null,

    val current: WidgetHour? = null,
    val today: WidgetHour? = null,
    val tomorrow: WidgetDay? = null,

    val afterTomorrow: WidgetDay? = null,

    val twoDaysAfterTomorrow: WidgetDay? = null
)
