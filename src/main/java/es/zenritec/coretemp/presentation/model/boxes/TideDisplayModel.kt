/*
 * Holds one tide entry: an hour string, its WeatherItemType and an isSameDay flag.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

data class TideDisplayModel(
    val hour: String,
    val item: WeatherItemType,
    val isSameDay: Boolean
)
