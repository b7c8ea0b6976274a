/*
 * Holds an index value, its AirQualityLevel status and the chart's maximum value.
 */
package es.zenritec.airquality.presentation.model

import es.zenritec.coretemp.presentation.model.AirQualityLevel

data class AirQualitySummaryDisplayModel(
    val value: Int,
    val status: AirQualityLevel,
    val maxChartValue: Int,
)
