/*
 * Holds the display attributes shared by every air-quality level. minRange and maxRange are open,
 * so subclasses can supply their own values.
 */
package es.zenritec.coretemp.presentation.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

abstract class AirQualityLevel(
    val id: String,
    @field:StringRes val titleResId: Int,
    val color: Color,
    val textColors: Color,
    @field:StringRes val descResourceId: Int?,
    @field:StringRes val infoResourceId: Int,
    val order: Int,
    open val minRange: Int,
    open val maxRange: Int
)
