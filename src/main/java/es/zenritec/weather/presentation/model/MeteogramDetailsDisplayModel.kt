/*
 * Holds one meteogram point: date, formatted hour and temperature text, plus icon, wind and
 * precipitation models and a new-day flag.
 */
package es.zenritec.weather.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

/**
 * The date Pair uses star projections, so its elements read only as Any?.
 */
data class MeteogramDetailsDisplayModel(
    val date: Pair<*, *>,
    val hour: String,
    val temperature: String,
    val iconInfo: IconDisplayModel?,
    val wind: WindDisplayModel,
    val precipitation: PrecipitationDisplayModel,
    val isNewDay: Boolean
)
