/*
 * Maps a numeric warning level to a Compose color or an Android color resource. Each function has
 * its own fallback for levels it does not list.
 */
package es.zenritec.core.presentation.warnings

import androidx.compose.ui.graphics.Color

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.WarningLevel1
import es.zenritec.core.presentation.theme.WarningLevel2
import es.zenritec.core.presentation.theme.WarningLevel3
import es.zenritec.core.presentation.theme.WarningLevelNone

fun getWarningColor(level: Int?): Color {
    return when (level) {
        1 -> WarningLevel1
        2 -> WarningLevel2
        3 -> WarningLevel3
        else -> WarningLevelNone
    }
}

/**
 * Unlike getWarningColor, null and any level other than 1 or 2 (0 or 5, for example) fall through
 * to WarningLevel3, not WarningLevelNone.
 */
fun getWarningTintColor(level: Int?): Color {
    return when (level) {
        1 -> WarningLevel1
        2 -> WarningLevel2
        else -> WarningLevel3
    }
}

/**
 * Only level 3 selects R.color.S_50; every other level selects R.color.I_500.
 */
fun getWarningColorRes(warningLevel: Int) = when (warningLevel) {
    3 -> R.color.S_50
    else -> R.color.I_500
}
