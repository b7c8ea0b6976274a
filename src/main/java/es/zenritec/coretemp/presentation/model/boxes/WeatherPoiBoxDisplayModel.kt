/*
 * Bundles what one point-of-interest weather box shows: its code, names, region, icon,
 * temperature, wind, background, type, pollen level, air quality colour, warnings, and the Spain
 * and favourite flags.
 */
package es.zenritec.coretemp.presentation.model.boxes

import androidx.compose.ui.graphics.Color

import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * Every field is required and none has a default. airQualityLevel holds a Compose colour directly
 * instead of a level, and it may be null.
 */
data class WeatherPoiBoxDisplayModel(
    val poiCode: String,
    val poiName: String,
    val poiRegionId: String,
    val poiRegionName: String,
    val icon: IconDisplayModel?,
    val tempDisplayModel: TemperatureDisplayModel,
    val windDisplayModel: WindDisplayModel,
    val background: BackgroundDisplayModel,
    val weatherPoiTypeDisplayModel: WeatherPoiTypeDisplayModel,
    val pollenLevelType: PollenLevelType,
    val airQualityLevel: Color?,
    val warnings: InfoButtonDisplayModel,
    val isSpainPoi: Boolean,
    val isFavorite: Boolean,
)
