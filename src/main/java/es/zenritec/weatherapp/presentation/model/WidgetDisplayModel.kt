/*
 * Everything one widget renders for a point of interest. The warning and current weather are
 * always present, while each of the four day forecasts may be null.
 */
package es.zenritec.weatherapp.presentation.model

data class WidgetDisplayModel(
    val poiId: String,
    val showWarnings: Boolean,
    val warning: WarningWidgetWeatherDisplayModel,
    val current: CurrentWidgetWeatherDisplayModel,
    val today: DayWidgetWeatherDisplayModel?,
    val tomorrow: DayWidgetWeatherDisplayModel?,
    val afterTomorrow: DayWidgetWeatherDisplayModel?,
    val twoDaysAfterTomorrow: DayWidgetWeatherDisplayModel?,
)
