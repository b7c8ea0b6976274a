/*
 * Describes one tide reading: hour label, weather item type, timestamp and height.
 */
package es.zenritec.tide.presentation.model

import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

data class TideDisplayModel(
    val hour: String,
    val item: WeatherItemType,
    val timeStamp: Long,
    val height: Float
)
