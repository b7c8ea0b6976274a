/*
 * Carries the current temperature and its units as strings, plus icon-text models for the maximum
 * and minimum values.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel

data class WeatherHomeTempDisplayModel(
    val temperature: String,
    val tempUnits: String,
    val maxTempIconText: IconTextDisplayModel,
    val minTempIconText: IconTextDisplayModel,
)
