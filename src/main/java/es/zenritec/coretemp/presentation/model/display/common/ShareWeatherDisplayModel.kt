/*
 * Carries prepared strings and a background for a shared weather summary, so no values are
 * formatted at this point.
 */
package es.zenritec.coretemp.presentation.model.display.common

import es.zenritec.core.presentation.model.BackgroundDisplayModel

data class ShareWeatherDisplayModel(
    val poiName: String,
    val poiRegion: String,
    val date: String,
    val currentTemperature: String,
    val maxTemperature: String,
    val minTemperature: String,
    val description: String,
    val weatherIcon: String,
    val background: BackgroundDisplayModel
)
