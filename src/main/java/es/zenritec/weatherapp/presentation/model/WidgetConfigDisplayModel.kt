/*
 * Immutable per-widget configuration keyed by widgetId: provider, size, last-update stamp, and
 * flags for view, clock, geolocation and transparent background.
 */
package es.zenritec.weatherapp.presentation.model

data class WidgetConfigDisplayModel(
    val widgetId: Int,
    val providerId: String,
    val width: Int,
    val height: Int,
    val lastUpdated: Long,
    val isTodayView: Boolean,
    val isClockEnabled: Boolean,
    val isGeoLocated: Boolean,
    val isBackgroundTypeTransparent: Boolean,
)
