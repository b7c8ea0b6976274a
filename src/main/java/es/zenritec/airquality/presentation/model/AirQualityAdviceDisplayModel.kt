/*
 * Holds one piece of air-quality advice as display-ready title, description, two colors and an
 * optional icon.
 */
package es.zenritec.airquality.presentation.model

import androidx.compose.ui.graphics.Color
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

data class AirQualityAdviceDisplayModel(
    val title: String,
    val description: String,
    val iconColor: Color,
    val background: Color,
    val icon: IconDisplayModel?
)
