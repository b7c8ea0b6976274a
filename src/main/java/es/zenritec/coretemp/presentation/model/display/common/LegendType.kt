/*
 * Selects which legend a screen shows; only AirQuality and Warning carry data, and the rest are
 * singletons.
 */
package es.zenritec.coretemp.presentation.model.display.common

import es.zenritec.coretemp.presentation.model.AirQualityLevel

sealed class LegendType {
    data class AirQuality(val airQualityList: List<AirQualityLevel>, val isEuropean: Boolean) : LegendType()
    data object RainGraph : LegendType()
    data object Wind : LegendType()
    data object Wave : LegendType()
    data object Sea : LegendType()
    data object Flu : LegendType()
    data object Meteogram : LegendType()
    /**
     * isOldVersion defaults to false, so Warning() equals Warning(false).
     */
    data class Warning(val isOldVersion: Boolean = false) : LegendType()
    data object Unknown : LegendType()
}
