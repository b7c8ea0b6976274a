package es.zenritec.coretemp.presentation.model.boxes

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R

/**
 * The pollen level of a place (0 no data or off season, 1 lower, 2 low, 3 medium, 4 high) and the
 * colour its pollen button is tinted with, and the text that names it.
 */
enum class PollenLevelType(val level: Int, val color: Color, @StringRes val textRes: Int) {
    NOTHING(0, Color(0xFF9E9E9E), R.string.no_data_pollen),
    LOWER(1, Color(0xFF5ECA48), R.string.lower_pollen),
    LOW(2, Color(0xFFC9F83F), R.string.low_pollen),
    MEDIUM(3, Color(0xFFFFB300), R.string.medium_pollen),
    HIGH(4, Color(0xFFE53935), R.string.hight_pollen);

    companion object {
        /**
         * A missing or unknown level gives NOTHING; levels above 4 count as HIGH.
         */
        fun fromLevel(level: Int?): PollenLevelType = when {
            level == null || level <= 0 -> NOTHING
            level >= HIGH.level -> HIGH
            else -> entries.first { it.level == level }
        }

        fun getPollenType(level: Int): PollenLevelType = fromLevel(level)
    }
}
