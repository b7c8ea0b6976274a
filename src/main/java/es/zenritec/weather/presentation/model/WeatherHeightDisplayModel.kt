/*
 * Pairs an untyped list of height data with an untyped mutable list of heights.
 */
package es.zenritec.weather.presentation.model

data class WeatherHeightDisplayModel(
        val heightDataList: List<Any>,
        val heightList: ArrayList<Any>
)
