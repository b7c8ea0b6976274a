/*
 * Describes one weather detail card: optional header texts, icon, charts and call-to-action data
 * around a required item list.
 */
package es.zenritec.weather.presentation.model

import es.zenritec.coretemp.domain.model.CtaHomeData
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel

/**
 * Only weatherDetailItemList lacks a default; isNeedIcon defaults to true, every other property to
 * null.
 */
data class WeatherDetailDisplayModel(
    val topStartText: String? = null,
    val topEndShadowText: String? = null,
    val title: String? = null,
    val titleId:Int? = null,
    val icon: String? = null,
    val isNeedIcon: Boolean = true,
    val weatherDetailItemList: List<WeatherDetailItemDisplayModel>,
    val barChartInfo: BarChartDisplayModel? = null,
    val lineChartListInfo: LineInfoChartDisplayModel? = null,
    val ctaHomeData: CtaHomeData? = null,
    val severity:Int? = null,
)
