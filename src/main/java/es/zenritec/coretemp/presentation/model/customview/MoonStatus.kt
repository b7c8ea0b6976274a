package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes
import com.clima.weatherapp.R

/**
 * The phases of the moon as the forecast names them (e.g. "full_moon"), with the icon shown for
 * each.
 */
enum class MoonStatus(@DrawableRes val icon: Int) {
    NEW_MOON(R.drawable.new_moon),
    WAXING_CRESCENT(R.drawable.waxing_crescent),
    FIRST_QUARTER(R.drawable.first_quarter),
    WAXING_GIBBOUS(R.drawable.waxing_gibbous),
    FULL_MOON(R.drawable.full_moon),
    WANING_GIBBOUS(R.drawable.waning_gibbous),
    LAST_QUARTER(R.drawable.last_quarter),
    WANING_CRESCENT(R.drawable.waning_crescent);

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
