/*
 * Holds the full state of the home weather box for one place as an immutable value. That state
 * covers the place's identity, current conditions and their visuals, warning and notification
 * data, indicator dots, three optional click handlers and an error flag.
 */
package es.zenritec.coretemp.presentation.model.boxes

import androidx.compose.ui.graphics.Color
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.coretemp.domain.model.CtaHomeData
import es.zenritec.coretemp.presentation.model.DotInfoDisplayModel
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

/**
 * No parameter has a default, so every field must be passed explicitly, null included. That
 * applies to the nullable ones too, such as icon, sensation, airQualityLevel, warningInfo, pssInfo
 * and the handlers. Generated equality compares the handlers by reference, so copies built with
 * new lambda instances are unequal.
 */
data class WeatherHomeBoxDisplayModel(
    val poiCode: String,
    val poiName: String,
    val poiRegion: String,
    val isSpainPoi: Boolean,
    val date: String,
    val icon: IconDisplayModel?,
    val tempDisplayModel: WeatherHomeTempDisplayModel,
    val sensation: String?,
    val weatherDesc: String,
    val isLocationEnabled: Boolean,
    val background: BackgroundDisplayModel,
    val precipitation: PrecipitationDisplayModel,
    val wind: WindDisplayModel,
    val pollenLevelType: PollenLevelType,
    val airQualityLevel: Color?,
    val warnings: InfoButtonDisplayModel,
    val hasUnreadNotifications: Boolean,
    val warningInfo: CtaHomeData?,
    val pssInfo: CtaHomeData?,
    val dotsInfo: List<DotInfoDisplayModel>,
    val onSearchRequested: (() -> Unit)?,
    val onSettingsClick: (() -> Unit)?,
    val onShareClick: (() -> Unit)?,
    val showError: Boolean
)
