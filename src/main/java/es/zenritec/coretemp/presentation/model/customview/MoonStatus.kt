package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes
import com.clima.weatherapp.R

/**
 * The phases of the moon as the forecast names them (e.g. "full_moon"), with the icon shown for
 * each.
 */
enum class MoonStatus(@DrawableRes val icon: Int = R.drawable.new_moon) {
    NEW_MOON,
    WAXING_CRESCENT,
    FIRST_QUARTER,
    WAXING_GIBBOUS,
    FULL_MOON,
    WANING_GIBBOUS,
    LAST_QUARTER,
    WANING_CRESCENT;

    companion object {
        /**
         * Case, spaces and hyphens are ignored ("Full moon", "full-moon"); an unknown name gives
         * null.
         */
        fun fromName(name: String): MoonStatus? {
            val key = name.trim().uppercase().replace(' ', '_').replace('-', '_')
            return entries.firstOrNull { it.name == key }
        }
    }
}
