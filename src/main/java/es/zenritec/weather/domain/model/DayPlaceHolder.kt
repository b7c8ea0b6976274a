/*
 * Groups a day's display model with weather placeholders that may contain nulls, optional
 * shownHeight and warnings, and a required poiRegion.
 */
package es.zenritec.weather.domain.model

import es.zenritec.core.domain.model.Warning

import es.zenritec.weather.presentation.model.DayDisplayModel

data class DayPlaceHolder(
    val day: DayDisplayModel,
    val weatherPlaceholders: List<WeatherPlaceholder?>,
    val shownHeight: String?,
    val warnings: List<Warning>?,
    val poiRegion: String,
)
