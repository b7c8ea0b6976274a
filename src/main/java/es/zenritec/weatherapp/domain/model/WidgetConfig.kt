/*
 * Holds one widget's settings: its identifiers, size, last update time and boolean flags for
 * display and location.
 */
package es.zenritec.weatherapp.domain.model

data class WidgetConfig(
    val widgetId: Int,
    val rensavelId: String,
    val width: Int,
    val height: Int,
    val lastUpdated: Long,
    val isTodayView: Boolean,
    val isClockEnabled: Boolean,
    val isGeoLocated: Boolean,
    val isTransparent: Boolean,
    val callDays: Boolean
)
