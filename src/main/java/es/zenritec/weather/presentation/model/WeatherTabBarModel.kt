/*
 * Carries tab bar items, an index and two flags; fromTabs defaults to true.
 */
package es.zenritec.weather.presentation.model

data class WeatherTabBarModel(
        val dataList: ArrayList<Any>,
        val index: Int,
        val hasToInit: Boolean,
        val fromTabs: Boolean = true
)
